/*
 * Dagger singleton component whose inject call fills an OffersFragment's injectable fields from
 * OfferFragmentModule.
 */
package pro.newway.momis.commons.di

import dagger.Component
import javax.inject.Singleton
import pro.newway.momis.view.fragments.OffersFragment

@Singleton
@Component(
        modules = [(OfferFragmentModule::class)]
)
interface OfferFragmentComponent {
    fun inject(offerFragment: OffersFragment)
}
