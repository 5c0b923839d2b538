/*
 * Dagger module that holds a VisitCardFragment and the activity seen only through
 * MainActivityInterface, so it must be built per fragment and given to the component; it supplies
 * one VisitCardPresenterImpl per component.
 */
package pro.newway.momis.commons.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pro.newway.momis.presenter.VisitCardPresenterImpl
import pro.newway.momis.view.fragments.VisitCardFragment
import pro.newway.momis.view.interfaces.MainActivityInterface

@Module
class VisitCardFragmentModule(val visitCardFragment: VisitCardFragment,
                              val mainActivity: MainActivityInterface) {
    @Provides
    @Singleton
    fun provideVisitPresenter(): VisitCardPresenterImpl {
        return VisitCardPresenterImpl(visitCardFragment, mainActivity)
    }
}
