/*
 * Dagger module that keeps the view and the activity as interfaces, so it must be built per
 * fragment and given to the component; it makes one VisitPresenterImpl per component from both.
 */
package pro.newway.momis.commons.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pro.newway.momis.presenter.VisitPresenterImpl
import pro.newway.momis.view.interfaces.MainActivityInterface
import pro.newway.momis.view.interfaces.VisitFragmentInterface

@Module
class VisitFragmentModule(val visitFragmentView: VisitFragmentInterface,
                          val mainActivity: MainActivityInterface) {

    @Provides
    @Singleton
    fun provideVisitPresenter(): VisitPresenterImpl {
        return VisitPresenterImpl(visitFragmentView, mainActivity)
    }
}
