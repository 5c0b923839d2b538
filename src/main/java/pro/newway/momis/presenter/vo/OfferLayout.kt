/*
 * Builds one offer row view for either a pharmacy or a medicine, with mode choosing the layout.
 * All inflation and text filling happens in the constructor, so the view is complete once it is
 * created. A pharmacy with amount 0, or a medicine with count 0, leaves the layout empty.
 */
package pro.newway.momis.presenter.vo

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import pro.newway.momis.R
import pro.newway.momis.commons.extensions.inflate

/**
 * mode decides which of pharmacy and medicine is read. The other one is ignored.
 */
class OfferLayout(pharmacy: Pharmacy? = null, medicine: Medicine? = null, mode: MODE, context: Context?) : RelativeLayout(context)
{
    enum class MODE
    {
        PHARMACY,
        MEDICINE
    }

    val medicine: Medicine? = medicine
    val pharmacy: Pharmacy? = pharmacy

    init
    {
        if (mode == MODE.PHARMACY)
        {
            // A null pharmacy also passes this check, because null is not 0.0f.
            if (pharmacy?.amount != 0.0f)
            {
                inflate(R.layout.fragment_offers_item_pharmacy, true)
                val rootView = findViewById(R.id.fragment_offer_pharmacy_root) as RelativeLayout
                rootView.findViewById<TextView>(R.id.fragment_offer_pharmacy_title).let {
                    it.text = pharmacy?.title
                }

                rootView.findViewById<TextView>(R.id.fragment_offer_pharmacy_price).let {
                    // Prints the float as Kotlin renders it, e.g. 150.0 ₽, unlike the two-decimal
                    // medicine price.
                    it.text = "${pharmacy?.amount} ₽"
                }
            }
        }
        else
        {
            if (medicine?.count != 0)
            {
                inflate(R.layout.fragment_offers_item_medicine, true)
                val rootView = findViewById(R.id.fragment_offer_medicine_root) as RelativeLayout
                rootView.findViewById<TextView>(R.id.fragment_offer_item_medicine_name).let {
                    it.text = medicine?.title
                }
                rootView.findViewById<TextView>(R.id.fragment_offer_item_medicine_price).let {
                    // Two decimals in the default locale, e.g. 12.5 becomes 12.50, or 12,50 in a
                    // comma locale.
                    it.text = "${String.format("%.2f", medicine?.price)} ₽     "
                }
                rootView.findViewById<TextView>(R.id.fragment_offer_item_medicine_form).let {
                    it.text = medicine?.form
                }
                rootView.findViewById<TextView>(R.id.fragment_offer_item_medicine_count).let {
                    it.text = medicine?.count.toString()
                }

                // INVISIBLE keeps the add icon's space in the layout, while GONE below removes the
                // remove icon's space.
                rootView.findViewById<ImageView>(R.id.fragment_offer_item_medicine_add).let {
                    it.visibility = RelativeLayout.INVISIBLE
                }

                rootView.findViewById<ImageView>(R.id.fragment_offer_item_medicine_remove).let {
                    it.visibility = RelativeLayout.GONE
                }
            }
        }

    }
}
