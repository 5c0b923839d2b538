/*
 * Turns an API pharmacy response into Pharmacy view objects and can serve as an RxJava map
 * function.
 */
package pro.newway.momis.presenter.mappers

import pro.newway.momis.commons.extensions.mapMedicine
import pro.newway.momis.model.api.ApiPharmacyResponse
import pro.newway.momis.presenter.vo.Pharmacy
import rx.Observable
import rx.functions.Func1

class PharmacyMapper : Func1<ApiPharmacyResponse, List<Pharmacy>>
{
    override fun call(t: ApiPharmacyResponse?): List<Pharmacy>?
    {
        // Blocks on a local stream. Each Pharmacy keeps its default amount of 0.
        return Observable.from(t?.pharmacy).map { Pharmacy(it.id, it.title, it.address, it.fullprice, it.medicines.mapMedicine(it.medicines)) }.toList().toBlocking().first()
    }
}
