/*
 * Dagger singleton component whose inject call fills a VisitCardFragment's injectable fields from
 * VisitCardFragmentModule.
 */
package pro.newway.momis.commons.di

import dagger.Component
import javax.inject.Singleton
import pro.newway.momis.view.fragments.VisitCardFragment

@Singleton
@Component(
        modules = [(VisitCardFragmentModule::class)]
)
interface VisitCardComponent {
    fun inject(visitCardFragment: VisitCardFragment)
}
