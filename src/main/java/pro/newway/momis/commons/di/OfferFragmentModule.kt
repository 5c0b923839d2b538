/*
 * Dagger module that carries a fragment and its MainActivity, so an instance must be handed to the
 * component builder; it makes one OffersPresenterImpl per component from both.
 */
package pro.newway.momis.commons.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pro.newway.momis.presenter.OffersPresenterImpl
import pro.newway.momis.view.activities.MainActivity
import pro.newway.momis.view.fragments.OffersFragment

@Module
class OfferFragmentModule(val offersFragment: OffersFragment,
                          val mainActivity: MainActivity) {
    @Provides
    @Singleton
    fun getOfferPresenter(): OffersPresenterImpl {
        return OffersPresenterImpl(offersFragment, mainActivity)
    }
}
