package pro.newway.momis

import android.app.Application
import pro.newway.momis.commons.di.AppComponent
import pro.newway.momis.commons.di.DaggerAppComponent

class App : Application() {


    override fun onCreate() {
        super.onCreate()
    }


    companion object {
        /**
         * Dagger generates DaggerAppComponent from the AppComponent interface at build time.
         */
        private fun buildComponent(): AppComponent = DaggerAppComponent.builder().build()

        // Builds a new component on every call
        fun getAppComponent(): AppComponent = buildComponent()
    }
}
