/*
 * Checks the visit card screen: a visit-list row opens it with Up shown, its order button opens
 * the offers for that visit, it comes back after activity recreation, and VisitCard survives a
 * round trip through a Parcel.
 */
package pro.newway.momis

import android.os.Parcel
import android.support.v7.app.ActionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pro.newway.momis.presenter.vo.TreatmentPlan
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.fragments.OffersFragment
import pro.newway.momis.view.fragments.VisitCardFragment

class VisitCardTest : AppScreen() {

    private fun openCard(position: Int) {
        visitsLoaded()
        row(R.id.history_recycler, position).performClick()
        waitUntil { shown() is VisitCardFragment && shown().view != null }
    }

    /**
     * Texts are looked up from the window's decor view, so they are found wherever the card
     * fragment sits.
     */
    private fun cardText(id: Int) = text(activity.window.decorView, id)

    @Test
    fun tappingARowOpensItsCardWithUp() {
        openCard(0)
        assertEquals("Anna Petrova", cardText(R.id.fragment_card_fio))
        assertEquals("Therapist", cardText(R.id.fragment_card_doctor))
        assertEquals("Primary visit", cardText(R.id.fragment_card_visit_type_text))
        assertEquals("Acute bronchitis", cardText(R.id.fragment_card_visit_diagnostics_val_text))
        assertEquals("Chest X-ray", cardText(R.id.fragment_card_visit_research_val_text))
        // Each plan shows as its title, a line break and its plan, with a blank line between
        // plans.
        assertEquals("Antibiotic\nAmoxicillin 500 mg three times a day, 7 days\n\nCough\nAmbroxol 30 mg twice a day",
                cardText(R.id.fragment_card_visit_treatment_val_text))
        assertEquals("03.11.2026", cardText(R.id.fragment_card_visit_date))
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    @Test
    fun theCardsOrderButtonOpensTheOffersForItsVisit() {
        openCard(1)
        activity.findViewById<android.view.View>(R.id.fragment_card_order).performClick()
        waitUntil { shown() is OffersFragment }
        assertEquals(2L, shown().arguments!!.getLong(OffersFragment.OFFERS))
    }

    @Test
    fun theCardComesBackFromItsArgumentsWhenRecreated() {
        openCard(1)
        // recreate rebuilds the activity; the second visit's card must come back from the
        // fragment's arguments, with no new tap on the list.
        controller.recreate()
        waitUntil { shown() is VisitCardFragment && shown().view != null }
        assertEquals("Igor Smirnov", cardText(R.id.fragment_card_fio))
        assertEquals("Antihistamine\nCetirizine 10 mg once a day", cardText(R.id.fragment_card_visit_treatment_val_text))
    }

    @Test
    fun aVisitCardComesBackWholeFromAParcel() {
        val card = VisitCard(7, "Surgeon", "Name", "Type", "Diagnosis", "01.02.2026", "Research",
                listOf(TreatmentPlan(1, "A", "p"), TreatmentPlan(2, "B", "q")), 12.5f)
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        // The read position goes back to 0 after writing, so CREATOR reads from the start; the
        // comparison then goes through VisitCard's equals.
        parcel.setDataPosition(0)
        assertEquals(card, VisitCard.CREATOR.createFromParcel(parcel))
    }
}
