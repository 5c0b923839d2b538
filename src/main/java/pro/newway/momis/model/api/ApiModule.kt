/*
 * Builds ApiInterface clients for a caller-chosen base URL, using the same Gson and RxJava setup
 * as ApiInterface's own factory.
 */
package pro.newway.momis.model.api

import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiModule {
	companion object {
		val BASE_URL = "http://test.com/"
		val MOCK_URL="http://mock-api.example/"
		/**
		 * Retrofit rejects a base URL that does not end in a slash, so url must end with one.
		 */
		fun getApiInterface(url: String): ApiInterface {

			val gson = GsonBuilder()
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
					.setLenient()
					.create()

			val builder = Retrofit.Builder()
					.baseUrl(url)
					.addConverterFactory(GsonConverterFactory.create(gson))
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())

			return builder.build().create(ApiInterface::class.java)
		}
	}
}
