/*
 * Walks the screen stack. Opening a visit card, going Up, opening offers and pressing back each
 * put a new fragment in the main container that must arrive with a TranslateAnimation, and a back
 * press on the visit list finishes the activity.
 */
package pro.newway.momis

import android.view.View
import android.view.animation.TranslateAnimation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem
import pro.newway.momis.view.fragments.OffersFragment
import pro.newway.momis.view.fragments.VisitCardFragment
import pro.newway.momis.view.fragments.VisitFragment

class NavigationTest : AppScreen() {

    /**
     * Pending transactions run first, so shown() already gives the new fragment. The looper is
     * idled only after the animation check, letting the slide play out before the next step.
     */
    private fun slidesIn(screen: Class<*>) {
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.isInstance(shown()))
        assertTrue(shown().view!!.animation is TranslateAnimation)
        waitUntil { true }
    }

    @Test
    fun backAndUpLeaveAScreenWithASlideAndBackOnTheListCloses() {
        visitsLoaded()
        row(R.id.history_recycler, 0).performClick()
        slidesIn(VisitCardFragment::class.java)
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        slidesIn(VisitFragment::class.java)

        visitsLoaded()
        row(R.id.history_recycler, 0).findViewById<View>(R.id.visit_card_item_make_an_order).performClick()
        slidesIn(OffersFragment::class.java)
        activity.onBackPressed()
        slidesIn(VisitFragment::class.java)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
