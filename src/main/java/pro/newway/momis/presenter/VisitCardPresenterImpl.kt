/*
 * Presenter for a single visit card; asking for offers just hands the visit id to the main
 * activity's showOffers. onResume creates a fresh subscription container and onPause clears the
 * current one.
 */
package pro.newway.momis.presenter

import pro.newway.momis.model.ModelImpl
import pro.newway.momis.view.fragments.VisitCardFragment
import pro.newway.momis.view.interfaces.MainActivityInterface
import rx.subscriptions.CompositeSubscription

class VisitCardPresenterImpl(val visitCardFragment: VisitCardFragment, val mainActivity: MainActivityInterface) : VisitCardPresenter {
    override fun getOffers(visitId: Long) {
        mainActivity.showOffers(visitId)
    }


    override fun onResume() {
        subscriptions = CompositeSubscription()
    }

    override fun onPause() {
        subscriptions.clear()
    }


    private var subscriptions = CompositeSubscription()
    private val model: ModelImpl by lazy {
        ModelImpl()
    }

}
