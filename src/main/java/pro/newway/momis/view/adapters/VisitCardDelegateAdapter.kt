/*
 * Creates visit card rows and fills their text fields from a VisitCard. Two taps are wired to the
 * presenter: tapping the whole row opens the card, and tapping the order area requests offers for
 * the visit's id. The presenter is given at construction and passed into each bind, because the
 * holder keeps no reference to it.
 */
package pro.newway.momis.view.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import pro.newway.momis.R
import pro.newway.momis.commons.extensions.inflate
import pro.newway.momis.presenter.VisitPresenter
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.interfaces.ViewType
import pro.newway.momis.view.interfaces.ViewTypeDelegateAdapter

class VisitCardDelegateAdapter(presenter: VisitPresenter) : ViewTypeDelegateAdapter {

    val presenter: VisitPresenter = presenter

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VisitCardViewHolder(parent)
    }

    /**
     * Any item that is not a VisitCard fails this cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        (holder as VisitCardViewHolder).bind(item as VisitCard, presenter)
    }

    class VisitCardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.visit_card_item)) {

        /**
         * Shows only the first treatment plan entry, so an empty plan throws, and the price is
         * formatted to two decimals followed by the ruble sign.
         */
        fun bind(item: VisitCard, presenter: VisitPresenter) {
            // Listeners are set again on every bind, which replaces those of the previous item
            // when the holder is recycled.
            itemView.setOnClickListener( object : View.OnClickListener {
                override fun onClick(v: View) {
                    presenter.openCard(item)
                }
            } )

            (itemView.findViewById(R.id.visit_card_item_make_an_order) as LinearLayout).setOnClickListener( object : View.OnClickListener {
                override fun onClick(v: View) {
                    presenter.getOffers(item.id)
                }
            } )

            (itemView.findViewById(R.id.visit_card_item_fio) as TextView).text = item.name
            (itemView.findViewById(R.id.visit_card_item_date) as TextView).text = item.date
            (itemView.findViewById(R.id.visit_card_item_doctor) as TextView).text = item.doctor
            (itemView.findViewById(R.id.visit_card_item_type_text) as TextView).text = item.type
            (itemView.findViewById(R.id.visit_card_item_diagnostics_val_text) as TextView).text = item.diagnosis
            (itemView.findViewById(R.id.visit_card_item_treatment_val_text) as TextView).text = item.treatmentPlan[0].title
            (itemView.findViewById(R.id.visit_card_item_order_price) as TextView).text = "%.2f".format(item.price)+" \u20BD"
        }
    }

}
