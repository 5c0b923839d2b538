/*
 * Dagger module that supplies one ApiInterface per component, built by ApiModule from its MOCK_URL
 * constant.
 */
package pro.newway.momis.commons.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pro.newway.momis.model.api.ApiInterface
import pro.newway.momis.model.api.ApiModule

@Module
class ModelModule() {

    @Provides
    @Singleton
    fun getApiInterface(): ApiInterface {
        return ApiModule.getApiInterface(ApiModule.MOCK_URL)
    }

}
