/*
 * Drives the offers screen: getOffers fetches a visit's offers from the model, maps them to
 * Pharmacy items and passes a non-empty list to the fragment, while confirmTheOrder picks which
 * toast to show from the cart amounts. Fetch subscriptions are kept in a container that onResume
 * replaces and onPause clears, so offers arriving after a pause are not delivered.
 */
package pro.newway.momis.presenter

import pro.newway.momis.model.ModelImpl
import pro.newway.momis.presenter.mappers.PharmacyMapper
import pro.newway.momis.presenter.vo.Pharmacy
import pro.newway.momis.view.activities.MainActivity
import pro.newway.momis.view.fragments.OffersFragment
import rx.Observer
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class OffersPresenterImpl(val offersFragment: OffersFragment, val mainActivity: MainActivity) : OfferPresenter {
    override fun confirmTheOrder(pharmacyList: ArrayList<Pharmacy>) {
        var sendOrder = false
        // One item with a positive amount is enough: amounts 0, 0, 2 give the confirmation toast,
        // while all zeros or an empty list give the empty-cart toast.
        pharmacyList.forEach { if (it.amount > 0) sendOrder = true }
        if (sendOrder) offersFragment.confirmationCartToast(pharmacyList)
        else offersFragment.emptyCartToast()
    }

    override fun sendTheOrder(pharmacyList: ArrayList<Pharmacy>) {
        offersFragment.confirmOrderWasSent()
    }

    private val model: ModelImpl by lazy {
        ModelImpl()
    }

    private var subscriptions = CompositeSubscription()

    override fun onResume() {
        subscriptions = CompositeSubscription()
    }

    override fun onPause() {
        subscriptions.clear()
    }

    override fun getOffers(visitId: Long) {
        val subscription = model.getOffers(visitId)
                .map(PharmacyMapper())
                .subscribe(object : Observer<List<Pharmacy>> {
                    override fun onNext(t: List<Pharmacy>?) {
                        if (t?.size != 0) t?.let { offersFragment.showOffers(it) }
                    }

                    override fun onError(e: Throwable?) {
                        Timber.d("show offers error = %s : ", e.toString())
                    }

                    override fun onCompleted() {
                    }

                })

        subscriptions.add(subscription)
    }

}
