/*
 * Drives the visit list: getVisitList fetches visits from the model, maps them to VisitCard items
 * and forwards them to the fragment, while opening a card or its offers is handed to the main
 * activity. getOffers and showOffers both end in the same activity call. The model is created on
 * first use, and the fetch subscription sits in a container that onPause clears and onResume
 * replaces.
 */
package pro.newway.momis.presenter

import pro.newway.momis.model.ModelImpl
import pro.newway.momis.presenter.mappers.VisitCardMapper
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.interfaces.MainActivityInterface
import pro.newway.momis.view.interfaces.VisitFragmentInterface
import rx.Observer
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class VisitPresenterImpl(val visitFragmentView: VisitFragmentInterface,
                         val mainActivity: MainActivityInterface) : VisitPresenter {
    private val model: ModelImpl by lazy {
        ModelImpl()
    }
    private var subscriptions = CompositeSubscription()

    override fun getVisitList() {
        val subscription = model.getVisits()
                .map(VisitCardMapper())
                .subscribe(object : Observer<List<VisitCard>?> {
                    override fun onNext(t: List<VisitCard>?) {
                        // An empty list shows the empty message and is still passed to showCards
                        // below, while a null list shows nothing.
                        if (t?.size == 0) visitFragmentView.showEmptyMessage()
                        if (t != null) showCards(t)
                    }

                    override fun onError(e: Throwable?) {
                        Timber.d("show visits error = %s : ", e.toString())
                    }

                    override fun onCompleted() {
                    }

                })

        subscriptions.add(subscription)
    }

    override fun getOffers(visitId: Long) {
        showOffers(visitId)
    }

    override fun findCard() {
    }

    override fun createVisit() {
    }

    override fun showCards(cards: List<VisitCard>?) {
        visitFragmentView.showCards(cards)
    }

    override fun openCard(visitCard: VisitCard) {
        mainActivity.showCardFragment(visitCard)
    }

    override fun showOffers(visitId: Long) {
        mainActivity.showOffers(visitId)
    }

    override fun onResume() {
        subscriptions = CompositeSubscription()
    }

    override fun onPause() {
        subscriptions.clear()
    }

}
