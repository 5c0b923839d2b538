/*
 * Shows one visit card that arrives through the fragment arguments. newInstance packs the
 * VisitCard as a Parcelable, and onActivityCreated injects the presenter, unpacks the card and
 * fills the layout's text views. Tapping the order view asks the injected presenter for offers on
 * this card's id. The presenter is paused and resumed along with the fragment. onActivityCreated
 * must run before any click, because it is what sets visitCard.
 */
package pro.newway.momis.view.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import pro.newway.momis.R
import pro.newway.momis.commons.di.DaggerVisitCardComponent
import pro.newway.momis.commons.di.VisitCardComponent
import pro.newway.momis.commons.di.VisitCardFragmentModule
import pro.newway.momis.commons.extensions.inflate
import pro.newway.momis.presenter.VisitCardPresenterImpl
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.activities.MainActivity

class VisitCardFragment : Fragment(), View.OnClickListener {

    @Inject
    lateinit var visitCardPresenter: VisitCardPresenterImpl

    private lateinit var visitCard: VisitCard

    /**
     * Built lazily because it needs the hosting activity cast to MainActivity. Its first use is in
     * onActivityCreated, when the fragment is already attached.
     */
    private val viewComponent: VisitCardComponent by lazy {
        DaggerVisitCardComponent.builder()
                .visitCardFragmentModule(VisitCardFragmentModule(this,
                        activity as MainActivity)
                ).build()
    }

    companion object Factory {
        /**
         * Key under which newInstance stores the card and onActivityCreated reads it back.
         */
        val VISIT_CARD = "visit_card"

        fun newInstance(visitCard: VisitCard): VisitCardFragment {
            val args = Bundle()
            args.putParcelable(VISIT_CARD, visitCard)

            val fragment = VisitCardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when no container is given, which leaves view null for the later view!!
        // lookups.
        return container?.inflate(R.layout.fragment_card)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before any use of visitCardPresenter, because reading a lateinit field before
        // it is set throws.
        viewComponent.inject(this)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeButtonEnabled(true)

        visitCard = arguments.getParcelable(VISIT_CARD)
        view!!.findViewById<TextView>(R.id.fragment_card_fio).text = visitCard.name
        view!!.findViewById<TextView>(R.id.fragment_card_doctor).text = visitCard.doctor
        view!!.findViewById<TextView>(R.id.fragment_card_visit_type_text).text = visitCard.type
        view!!.findViewById<TextView>(R.id.fragment_card_visit_diagnostics_val_text).text = visitCard.diagnosis
        view!!.findViewById<TextView>(R.id.fragment_card_visit_research_val_text).text = visitCard.researchPlan

        view!!.findViewById<TextView>(R.id.fragment_card_order).setOnClickListener(this)

        // Joins the treatment entries as title, newline, plan, with a blank line between entries.
        // For example, entries (A, x) and (B, y) give A, newline, x, blank line, B, newline, y. An
        // empty list leaves the text empty.
        val stringBuilder = StringBuilder()
        visitCard.treatmentPlan.forEach {
            stringBuilder.append(it.title).append("\n")
            stringBuilder.append(it.plan)
            if(visitCard.treatmentPlan.last() != it){
                stringBuilder.append("\n\n")
            }
        }

        view!!.findViewById<TextView>(R.id.fragment_card_visit_treatment_val_text).text = stringBuilder.toString()
        view!!.findViewById<TextView>(R.id.fragment_card_visit_date).text = visitCard.date
    }

    override fun onClick(v: View?) {
        // Relies on visitCard having been set in onActivityCreated.
        visitCardPresenter.getOffers(visitCard.id)
    }

    override fun onPause() {
        super.onPause()
        visitCardPresenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        visitCardPresenter.onResume()
    }
}
