/*
 * Dagger singleton component whose inject call fills a VisitFragment's injectable fields from
 * VisitFragmentModule.
 */
package pro.newway.momis.commons.di

import dagger.Component
import javax.inject.Singleton
import pro.newway.momis.view.fragments.VisitFragment

@Singleton
@Component(
        modules = [(VisitFragmentModule::class)]
)
interface VisitFragmentComponent {
    fun inject(visitFragment: VisitFragment)
}
