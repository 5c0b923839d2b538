/*
 * Declares the Retrofit endpoints plus a factory that builds a Gson and RxJava client against a
 * fixed mock base URL.
 */
package pro.newway.momis.model.api

import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface ApiInterface {
	/**
	 * The leading slash makes Retrofit resolve this path from the host root, unlike the pharmacy
	 * path, which resolves relative to the base URL.
	 */
	@GET("/api/consultation")
	fun getVisitsApi(@Query("page") page: Int, @Query("size") size: Int): Observable<ApiConsultationsResponse>

	@GET("api/pharmacy/{id}")
	fun getOffersApi(@Path("id") id: Long): Observable<ApiPharmacyResponse>

	companion object {
		fun getApiInterface(): ApiInterface {

			// Dates are parsed with milliseconds and a numeric zone offset, and lenient mode lets
			// Gson accept loosely formed JSON.
			val gson = GsonBuilder()
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
					.setLenient()
					.create()

			val builder = Retrofit.Builder()
					.baseUrl("http://mock-api.example/")
					.addConverterFactory(GsonConverterFactory.create(gson))
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())

			return builder.build().create(ApiInterface::class.java)
		}
	}
}
