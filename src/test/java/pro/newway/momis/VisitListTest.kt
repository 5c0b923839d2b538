/*
 * Checks the visit list that MainActivity opens with: the app class, the toolbar title and no Up
 * button at start, the first page of three visits and their fields, pull-to-refresh, and a failed
 * request. Rows are read only once the adapter's first item is no longer the loading item.
 */
package pro.newway.momis

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import pro.newway.momis.view.activities.MainActivity
import pro.newway.momis.view.adapters.AdapterConstants
import pro.newway.momis.view.fragments.VisitFragment

class VisitListTest : AppScreen() {

    @Test
    fun startsUnderAppWithToolbarAndVisitList() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals("Momis", activity.findViewById<Toolbar>(R.id.main_toolbar).title)
        assertTrue(shown() is VisitFragment)
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
    }

    @Test
    fun showsTheFirstPageOfVisits() {
        visitsLoaded()
        val adapter = list(R.id.history_recycler).adapter!!
        assertEquals(3, adapter.itemCount)
        val row = row(R.id.history_recycler, 1)
        assertEquals("Igor Smirnov", text(row, R.id.visit_card_item_fio))
        assertEquals("17.11.2026", text(row, R.id.visit_card_item_date))
        assertEquals("Allergist", text(row, R.id.visit_card_item_doctor))
        assertEquals("Repeat visit", text(row, R.id.visit_card_item_type_text))
        assertEquals("Allergic rhinitis", text(row, R.id.visit_card_item_diagnostics_val_text))
        assertEquals("Antihistamine", text(row, R.id.visit_card_item_treatment_val_text))
        // Two decimals, a space and the rouble sign, in the default locale: 2100.5 gives 2100.50
        // ₽.
        assertEquals("%.2f ₽".format(2100.5f), text(row, R.id.visit_card_item_order_price))
    }

    @Test
    fun pullingDownReloadsTheList() {
        visitsLoaded()
        val fragment = shown() as VisitFragment
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        val adapter = list(R.id.history_recycler).adapter!!
        // The rows the list is told of, counted from the 3 it shows, follow the adapter's rows.
        var told = 3
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        // onRefresh is called directly instead of by a swipe. Right after it the adapter must hold
        // only the loading item, and the insertions and removals it announced must take the count
        // from 3 to 1, so the list is never told of rows the adapter lacks.
        fragment.onRefresh()
        assertEquals(listOf(AdapterConstants.LOADING), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertEquals(1, told)
        assertTrue(swipe.isRefreshing)
        // Once the reload ends, the announced changes must add up to 3 again and the refresh
        // spinner must stop.
        visitsLoaded()
        assertEquals(3, adapter.itemCount)
        assertEquals(3, told)
        assertEquals("Anna Petrova", text(row(R.id.history_recycler, 0), R.id.visit_card_item_fio))
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun aFailedRequestIsLoggedAndTheScreenKeepsWhatItShowed() {
        // The server stops before a second activity is built, so its visit request fails.
        // Reassigning controller makes activity the new instance, whose list keeps only its
        // loading row while the error is logged with the prefix the wait looks for.
        server.stop()
        ShadowLog.clear()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ShadowLog.getLogs().any { it.msg.startsWith("show visits error") } }
        assertEquals(1, list(R.id.history_recycler).adapter!!.itemCount)
        assertEquals(AdapterConstants.LOADING, list(R.id.history_recycler).adapter!!.getItemViewType(0))
    }
}
