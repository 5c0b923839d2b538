/*
 * Implements Model by delegating to the injected Retrofit ApiInterface, subscribing each request
 * on the IO scheduler and delivering its result on the Android main thread.
 */
package pro.newway.momis.model

import javax.inject.Inject

import pro.newway.momis.App
import pro.newway.momis.R
import pro.newway.momis.model.api.ApiConsultationsResponse
import pro.newway.momis.model.api.ApiInterface
import pro.newway.momis.model.api.ApiPharmacyResponse

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ModelImpl : Model {
	@Inject
	lateinit var apiInterface: ApiInterface

	/**
	 * Field injection runs during construction, so App's component must already exist when a
	 * ModelImpl is created.
	 */
	init {
		App.getAppComponent().inject(this)
	}

	/**
	 * Page number and page size come from integer resources, read again on every call.
	 */
	override fun getVisits(): Observable<ApiConsultationsResponse> =
			apiInterface.getVisitsApi(App.instance.resources.getInteger(R.integer.visit_page), App.instance.resources.getInteger(R.integer.visit_size))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())

	override fun getOffers(id: Long): Observable<ApiPharmacyResponse> =
			apiInterface.getOffersApi(id)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
}
