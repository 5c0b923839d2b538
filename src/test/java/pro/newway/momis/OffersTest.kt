/*
 * Drives the offers of the first visit against the stub backend: pharmacy rows that expand into
 * medicine rows, counters and totals, cancel, apply with its dialog, and an error answer. rowTexts
 * flattens the list into strings, a pharmacy as title and price and a medicine indented two spaces
 * as name and count, so a test can compare the whole list at once.
 */
package pro.newway.momis

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import pro.newway.momis.view.fragments.OffersFragment
import pro.newway.momis.view.fragments.VisitFragment

class OffersTest : AppScreen() {

    /** Opens the offers of the first visit (Amoxicillin and Ambroxol) from its row. */
    private fun openOffers() {
        visitsLoaded()
        row(R.id.history_recycler, 0).findViewById<View>(R.id.visit_card_item_make_an_order).performClick()
        waitUntil { shown() is OffersFragment && list(R.id.offers_recycler).adapter != null }
    }

    /**
     * Each position goes through row, which waits for that position's view holder, so a row that
     * is never laid out makes the test time out.
     */
    private fun rows() = list(R.id.offers_recycler).let { list -> (0 until list.adapter!!.itemCount).map { row(R.id.offers_recycler, it) } }

    private fun rowTexts() = rows().map {
        if (it.findViewById<View>(R.id.fragment_offer_pharmacy_title) != null)
            text(it, R.id.fragment_offer_pharmacy_title) + " " + text(it, R.id.fragment_offer_pharmacy_price)
        else "  " + text(it, R.id.fragment_offer_item_medicine_name) + " " + text(it, R.id.fragment_offer_item_medicine_count)
    }

    /**
     * With the default id 0 the whole row is clicked, as when expanding a pharmacy; any other id
     * clicks that child, such as a plus or minus button.
     */
    private fun tap(position: Int, id: Int = 0) {
        val row = row(R.id.offers_recycler, position)
        (if (id == 0) row else row.findViewById(id)).performClick()
        waitUntil { true }
    }

    /**
     * Two decimals, a space and the rouble sign, in the default locale; for example 10 × 120.5 +
     * 85 gives 1290.00 ₽.
     */
    private fun total(price: Float) = "%.2f".format(price) + " \u20BD"

    @Test
    fun makeAnOrderOnARowOpensTheVisitsPharmacies() {
        openOffers()
        assertEquals(1L, shown().arguments!!.getLong(OffersFragment.OFFERS))
        assertEquals(listOf("City Pharmacy " + total(0f), "Health Plus " + total(0f), "Night Pharmacy " + total(0f)), rowTexts())
    }

    @Test
    fun tappingAPharmacyShowsAndHidesItsMedicines() {
        openOffers()
        // Expanding City Pharmacy puts Ambroxol then Amoxicillin under it and moves Health Plus to
        // 3, whose one medicine then opens at 4. Collapsing City Pharmacy leaves Health Plus at 1
        // with its medicine still open.
        tap(0)
        assertEquals(listOf("City Pharmacy " + total(0f), "  Ambroxol 0", "  Amoxicillin 0", "Health Plus " + total(0f),
                "Night Pharmacy " + total(0f)), rowTexts())
        tap(3)
        assertEquals("  Amoxicillin 0", rowTexts()[4])
        tap(0)
        assertEquals(listOf("City Pharmacy " + total(0f), "Health Plus " + total(0f), "  Amoxicillin 0",
                "Night Pharmacy " + total(0f)), rowTexts())
    }

    @Test
    fun plusAndMinusChangeACountWithin0To10AndTheTotalFollows() {
        openOffers()
        tap(0)
        // Minus at 0 keeps 0, and eleven plus taps stop at 10. With one Ambroxol the total is 10 ×
        // 120.5 + 85 = 1290.00, and one minus lowers it by 120.5 to 1169.50.
        tap(2, R.id.fragment_offer_item_medicine_remove)
        assertEquals("  Amoxicillin 0", rowTexts()[2])
        repeat(11) { tap(2, R.id.fragment_offer_item_medicine_add) }
        tap(1, R.id.fragment_offer_item_medicine_add)
        assertEquals(listOf("City Pharmacy " + total(10 * 120.5f + 85f), "  Ambroxol 1", "  Amoxicillin 10"), rowTexts().take(3))
        tap(2, R.id.fragment_offer_item_medicine_remove)
        assertEquals("City Pharmacy " + total(9 * 120.5f + 85f), rowTexts()[0])
    }

    @Test
    fun cancelSetsEveryCountBackTo0() {
        openOffers()
        tap(0)
        tap(1, R.id.fragment_offer_item_medicine_add)
        // Cancel also collapses City Pharmacy, so only three rows remain and it must be expanded
        // again to read the counts.
        activity.findViewById<View>(R.id.fragment_offers_cancel_order).performClick()
        waitUntil { true }
        assertEquals(listOf("City Pharmacy " + total(0f), "Health Plus " + total(0f), "Night Pharmacy " + total(0f)), rowTexts())
        tap(0)
        assertEquals(listOf("  Ambroxol 0", "  Amoxicillin 0"), rowTexts().subList(1, 3))
    }

    @Test
    fun applyWithNothingChosenAsksForItems() {
        openOffers()
        activity.findViewById<View>(R.id.fragment_offers_apply_order).performClick()
        assertEquals(activity.getString(R.string.fragment_offer_toast_add_items_to_cart), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
    }

    /** Chooses two Amoxicillin at City Pharmacy and taps apply. */
    private fun applyTwoAmoxicillin(): AlertDialog {
        openOffers()
        tap(0)
        tap(2, R.id.fragment_offer_item_medicine_add)
        tap(2, R.id.fragment_offer_item_medicine_add)
        activity.findViewById<View>(R.id.fragment_offers_apply_order).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun applyListsTheChosenItemsAndConfirmingSendsTheOrderAndGoesBack() {
        val dialog = applyTwoAmoxicillin()
        val order = dialog.findViewById<LinearLayout>(R.id.order_layout)
        // Reads, from each child of the order view, whichever pharmacy or medicine texts it has.
        // Two Amoxicillin at 120.5 give 241.0 ₽, one decimal unlike the list totals.
        val texts = (0 until order.childCount).flatMap { i -> order.getChildAt(i).let { row ->
            listOf(R.id.fragment_offer_pharmacy_title, R.id.fragment_offer_pharmacy_price, R.id.fragment_offer_item_medicine_name, R.id.fragment_offer_item_medicine_count)
                    .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() } } }
        assertEquals(listOf("City Pharmacy", "241.0 ₽", "Amoxicillin", "2"), texts)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shown() is VisitFragment }
        assertEquals(activity.getString(R.string.fragment_offer_toast_order_was_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun decliningClosesTheDialog() {
        val dialog = applyTwoAmoxicillin()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { true }
        assertFalse(dialog.isShowing)
        assertTrue(shown() is OffersFragment)
    }

    @Test
    fun anErrorAnswerIsLoggedAndTheOffersStay() {
        openOffers()
        ShadowLog.clear()
        (shown() as OffersFragment).offerPresenter.getOffers(99)
        waitUntil { ShadowLog.getLogs().any { it.msg.startsWith("show offers error") } }
        assertEquals(3, rows().size)
    }
}
