/*
 * Lists pharmacy rows that can be tapped to insert their medicines directly beneath them, or to
 * remove them again, and each medicine row lets the user step its count. A pharmacy's total is
 * recomputed from its medicines' counts and prices on every bind, so count changes reach that
 * total through the full refresh the medicine holder triggers. The holders edit the shared items
 * list in place and notify the adapter themselves. reloadAdapter zeroes every medicine count
 * before showing a new list, and getItems returns only the pharmacy rows with their current
 * totals.
 */
package pro.newway.momis.view.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import pro.newway.momis.R
import pro.newway.momis.commons.extensions.inflate
import pro.newway.momis.presenter.vo.Medicine
import pro.newway.momis.presenter.vo.Pharmacy
import pro.newway.momis.view.interfaces.ViewType

class OfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds pharmacies plus, while a pharmacy is expanded, its medicines in display order, and the
     * holders read and mutate it directly.
     */
    private var items: ArrayList<ViewType> = ArrayList()


    /**
     * Appends without notifying the adapter.
     */
    fun addItems(pharmacyList: ArrayList<ViewType>) {
        items.addAll(pharmacyList)
    }

    class MedicineViewHolder(parent: ViewGroup,offerAdapter: OfferAdapter):
            RecyclerView.ViewHolder(parent.inflate(R.layout.fragment_offers_item_medicine)),
            View.OnClickListener
    {
        lateinit var medicine: Medicine
        var adapter: OfferAdapter = offerAdapter

        fun bind(item: Medicine) {
            (itemView.findViewById(R.id.fragment_offer_item_medicine_name) as TextView).text = item.title
            (itemView.findViewById(R.id.fragment_offer_item_medicine_price) as TextView).text = "%.2f".format(item.price) +" \u20BD"
            (itemView.findViewById(R.id.fragment_offer_item_medicine_form) as TextView).text = item.form
            (itemView.findViewById(R.id.fragment_offer_item_medicine_count) as TextView).text = item.count.toString()
            (itemView.findViewById(R.id.fragment_offer_item_medicine_add) as ImageView).setOnClickListener(this)
            (itemView.findViewById(R.id.fragment_offer_item_medicine_remove) as ImageView).setOnClickListener(this)
            medicine = item
        }

        // Count stays between 0 and 10
        override fun onClick(v: View?) {
            when(v?.id)
            {
                R.id.fragment_offer_item_medicine_add ->
                {
                    if(medicine.count <= 9)
                    {
                        // The count is changed on the shared Medicine object, and the full refresh
                        // that follows rebinds the pharmacy row so its total picks up the new
                        // count.
                        medicine.count++
                        adapter.notifyDataSetChanged()
                    }
                }
                R.id.fragment_offer_item_medicine_remove ->
                {
                    if(medicine.count >= 1)
                    {
                        medicine.count--
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    class PharmacyViewHolder(parent: ViewGroup, offerAdapter: OfferAdapter):
            RecyclerView.ViewHolder(parent.inflate(R.layout.fragment_offers_item_pharmacy)),
            View.OnClickListener
    {
        // This is recomputed from the list on every click, so a recycled holder brings no stale
        // state into the decision.
        var expanded: Boolean = false
        var adapter: OfferAdapter = offerAdapter
        var pharmacy: Pharmacy? = null


        fun bind(item: Pharmacy) {
            (itemView.findViewById(R.id.fragment_offer_pharmacy_title) as TextView).text = item.title
            // The total is the sum of count times price, so counts 2 and 1 at 50.00 and 30.00 give
            // 130.00, and it is written back to the Pharmacy so getItems callers see it.
            var amount = 0f
            item.medicines.forEach {
                amount += it.count * it.price
            }
            item.amount = amount
            (itemView.findViewById(R.id.fragment_offer_pharmacy_price) as TextView).text = "%.2f".format(item.amount)+" \u20BD"
            itemView.setOnClickListener(this)
            pharmacy = item
        }


        // Expands or collapses the pharmacy's medicines right below its row
        override fun onClick(v: View?) {
            // Open when the row below is one of its medicines; a reloaded list has none open.
            expanded = adapter.items.getOrNull(position+1).let { next -> pharmacy!!.medicines.any { it === next } }
            if(!expanded) {
                pharmacy!!.medicines.forEach {
                    // Each medicine is inserted at position+1, so medicines A and B end up below
                    // the pharmacy as B, then A.
                    adapter.items.add(position+1, it)
                    adapter.notifyItemInserted(position+1)
                }
                expanded = true
            }
            else {
                pharmacy!!.medicines.forEach {
                    // Removes as many rows below the pharmacy as it has medicines, which are the
                    // rows inserted on expand.
                    adapter.items.removeAt(position+1)
                    adapter.notifyItemRemoved(position+1)
                }
                expanded = false
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Only the pharmacy and medicine codes are handled, and any other view type binds nothing.
        when(getItemViewType(position)) {
            AdapterConstants.PHARMACY -> (holder as PharmacyViewHolder).bind(items[position] as Pharmacy)
            AdapterConstants.MEDICINE -> (holder as MedicineViewHolder).bind(items[position] as Medicine)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // Any view type other than PHARMACY gets a medicine holder.
        return if(viewType == AdapterConstants.PHARMACY) PharmacyViewHolder(parent,this) else MedicineViewHolder(parent,this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun reloadAdapter(pharmacyList: ArrayList<Pharmacy>?) {
        // Clears the old rows first, so no expanded medicines carry over into the new list.
        items.clear()
        notifyDataSetChanged()
        // A null list fails here with a NullPointerException.
        for (pharmacy in pharmacyList!!) {
            for(med: Medicine in pharmacy.medicines) {
                med.count = 0
            }
        }
        // Only pharmacies are added, so every pharmacy starts collapsed with a total of 0.00.
        addItems(pharmacyList as ArrayList<ViewType>)
    }

    fun getItems(): ArrayList<Pharmacy>
    {
        var pharmacyArray = ArrayList<Pharmacy>()
        // Filters by view type, so any expanded medicine rows are skipped.
        items.forEach { if(it.getViewType() == AdapterConstants.PHARMACY) pharmacyArray.add(it as Pharmacy) }
        return pharmacyArray
    }
}
