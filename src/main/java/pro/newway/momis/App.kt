package pro.newway.momis

import android.app.Application
import pro.newway.momis.commons.di.AppComponent
import pro.newway.momis.commons.di.DaggerAppComponent
import timber.log.Timber

class App : Application() {


    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
    }


    companion object {
        /** The running application: the one Context that ModelImpl can reach. */
        lateinit var instance: App
            private set

        /**
         * Dagger generates DaggerAppComponent from the AppComponent interface at build time.
         */
        private fun buildComponent(): AppComponent = DaggerAppComponent.builder().build()

        // Builds a new component on every call
        fun getAppComponent(): AppComponent = buildComponent()
    }
}
