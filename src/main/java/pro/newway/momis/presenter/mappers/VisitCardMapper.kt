/*
 * Maps a consultations API response to VisitCard view objects, synchronously, as an RxJava map
 * function.
 */
package pro.newway.momis.presenter.mappers

import pro.newway.momis.commons.extensions.convertTimeToFriendly
import pro.newway.momis.commons.extensions.mapTreatmentPlan
import pro.newway.momis.model.api.ApiConsultationsResponse
import pro.newway.momis.presenter.vo.VisitCard
import rx.Observable
import rx.functions.Func1

class VisitCardMapper : Func1<ApiConsultationsResponse, List<VisitCard>>
{
    override fun call(t: ApiConsultationsResponse?): List<VisitCard>?
    {
        return Observable.from(t?.consultations).map {
            // Takes the employee's type name and fio, formats visitAt with convertTimeToFriendly
            // and converts the treatment plan through mapTreatmentPlan.
            VisitCard(it.id, it.employee.employeeType.name, it.employee.fio, it.status, it.diagnostics, convertTimeToFriendly(it.visitAt), it.researchPlan, it.treatmentPlan.mapTreatmentPlan(it.treatmentPlan), it.price)
        }.toList().toBlocking().first()
    }
}
