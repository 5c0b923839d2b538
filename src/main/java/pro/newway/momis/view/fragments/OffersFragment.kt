/*
 * Shows the offers for one visit as a list of pharmacies and lets the user reset or confirm an
 * order. The presenter is injected in onActivityCreated and loads offers for the visit id from the
 * arguments. It calls showOffers back to build the list, and the order flow uses the toast and
 * dialog callbacks. Lifecycle pause and resume are forwarded to the presenter.
 */
package pro.newway.momis.view.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import javax.inject.Inject
import pro.newway.momis.R
import pro.newway.momis.commons.animators.FadeInAnimator
import pro.newway.momis.commons.di.DaggerOfferFragmentComponent
import pro.newway.momis.commons.di.OfferFragmentComponent
import pro.newway.momis.commons.di.OfferFragmentModule
import pro.newway.momis.commons.extensions.inflate
import pro.newway.momis.presenter.OffersPresenterImpl
import pro.newway.momis.presenter.vo.OfferLayout
import pro.newway.momis.presenter.vo.Pharmacy
import pro.newway.momis.view.activities.MainActivity
import pro.newway.momis.view.adapters.OfferAdapter
import pro.newway.momis.view.interfaces.OfferFragmentInterface
import pro.newway.momis.view.interfaces.ViewType

class OffersFragment : Fragment(), View.OnClickListener, OfferFragmentInterface {
    companion object Factory {
        val OFFERS = "offers"

        /**
         * The visit id is stored under the OFFERS key. onActivityCreated reads it back with
         * arguments!!, so creating the fragment any other way fails there.
         */
        fun newInstance(visitId: Long): OffersFragment {
            val bundle = Bundle()
            bundle.putLong(OFFERS, visitId)
            val fragment = OffersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the list passed to showOffers, so cancel can restore the adapter to it. It is unset
     * until showOffers runs.
     */
    private lateinit var offersList: ArrayList<Pharmacy>
    lateinit var recyclerView: RecyclerView

    /**
     * Built lazily on first access, which is the inject call in onActivityCreated. It needs the
     * host context to be a MainActivity.
     */
    private val offerComponent: OfferFragmentComponent by lazy {
        DaggerOfferFragmentComponent.builder()
                .offerFragmentModule(OfferFragmentModule(this@OffersFragment, context as MainActivity))
                .build()
    }
    @Inject lateinit var offerPresenter: OffersPresenterImpl
    /**
     * Looked up on first use in setListeners, once the fragment's view exists; view!! throws if it
     * is used before then.
     */
    private val cancelOrder: ImageView by lazy { view!!.findViewById<ImageView>(R.id.fragment_offers_cancel_order) }
    private val applyOrder: ImageView by lazy { view!!.findViewById<ImageView>(R.id.fragment_offers_apply_order) }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflate(R.layout.fragment_offers)
    }

    /**
     * Injection must come before getOffers, because offerPresenter is a lateinit field filled by
     * inject.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        offerComponent.inject(this)
        offerPresenter.getOffers(arguments!!.getLong(OFFERS))
    }

    /**
     * Callback from the presenter. It sets up the RecyclerView, toolbar, adapter and click
     * listeners in that order, because fillRecycler and setListeners need the recyclerView set by
     * initiateValues.
     */
    override fun showOffers(pharmacyList: List<Pharmacy>) {
        // The incoming list must really be an ArrayList; otherwise this cast throws.
        offersList = pharmacyList as ArrayList<Pharmacy>
        initiateValues()
        configureToolbar()
        fillRecycler()
        setListeners()
    }

    private fun initiateValues() {
        recyclerView = view?.findViewById<View>(R.id.offers_recycler) as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = FadeInAnimator()

    }

    private fun configureToolbar() {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun fillRecycler() {
        // A new OfferAdapter is created on each showOffers call, then filled with the pharmacies
        // as generic view items.
        recyclerView.adapter = OfferAdapter()
        (recyclerView.adapter as OfferAdapter).addItems(offersList as ArrayList<ViewType>)
    }


    private fun setListeners() {
        cancelOrder.setOnClickListener(this@OffersFragment)
        applyOrder.setOnClickListener(this@OffersFragment)

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Reset: the adapter is reloaded from the list kept by showOffers.
            R.id.fragment_offers_cancel_order -> {
                (recyclerView.adapter as OfferAdapter).reloadAdapter(offersList)
            }
            // Confirm: the adapter's current items, not offersList, go to the presenter.
            R.id.fragment_offers_apply_order -> {
                offerPresenter.confirmTheOrder((recyclerView.adapter as OfferAdapter).getItems())
            }
        }
    }

    override fun emptyCartToast() {
        val toast = Toast.makeText(context, R.string.fragment_offer_toast_add_items_to_cart, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Builds a confirmation dialog that lists the given order, with apply and decline buttons.
     */
    override fun confirmationCartToast(pharmacyList: ArrayList<Pharmacy>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.fragment_offer_confirm_order)
        // Applying sends the order through the presenter, then leaves the screen via the
        // activity's back handling.
        builder.setPositiveButton(context!!.getString(R.string.fragment_offer_confirm_apply)) { dialogInterface, i ->
            offerPresenter.sendTheOrder(pharmacyList = pharmacyList)
            activity!!.onBackPressed()
        }
        builder.setNegativeButton(context!!.getString(R.string.fragment_offer_confirm_decline),
                { dialogInterface, _ -> dialogInterface.cancel() })
        val alertDialog = builder.create()
        // The dialog body lists each pharmacy row followed by one row per medicine in it. An empty
        // pharmacy list gives an empty body.
        val view = activity!!.layoutInflater.inflate(R.layout.alert_dialog_order, null)
        alertDialog.setView(view)
        val orderLayout = view.findViewById<LinearLayout>(R.id.order_layout)
        for (pharmacy in pharmacyList) {
            orderLayout.addView(OfferLayout(pharmacy, mode = OfferLayout.MODE.PHARMACY, context = this@OffersFragment.context))
            for (medicine in pharmacy.medicines) {
                orderLayout.addView(OfferLayout(null, medicine, OfferLayout.MODE.MEDICINE, this@OffersFragment.context))
            }
        }
        alertDialog.show()
    }

    override fun confirmOrderWasSent() {
        val toast = Toast.makeText(context, R.string.fragment_offer_toast_order_was_sent, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun showEmptyMessage() {

    }

    override fun showError(error: String) {

    }

    /**
     * Resume and pause are forwarded after the superclass call, so the presenter follows the
     * fragment's visible lifetime.
     */
    override fun onResume() {
        super.onResume()
        offerPresenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        offerPresenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
