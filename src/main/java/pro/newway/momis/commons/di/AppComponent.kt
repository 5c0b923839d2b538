/*
 * Dagger singleton component that uses ModelModule to fill a ModelImpl's injectable fields.
 */
package pro.newway.momis.commons.di

import dagger.Component
import javax.inject.Singleton
import pro.newway.momis.model.ModelImpl

@Singleton
@Component(
        modules = [(ModelModule::class)]
)
interface AppComponent {
    fun inject(modelImpl: ModelImpl)
}
