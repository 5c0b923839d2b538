/*
 * Contract for loading consultation visits and a pharmacy's offers by id, each as an RxJava
 * Observable.
 */
package pro.newway.momis.model

import pro.newway.momis.model.api.ApiConsultationsResponse
import pro.newway.momis.model.api.ApiPharmacyResponse
import rx.Observable

interface Model {
	fun getVisits(): Observable<ApiConsultationsResponse>;
	fun getOffers(id: Long): Observable<ApiPharmacyResponse>
}
