/*
 * Response that adds the visit card list, which is null when absent.
 */
package pro.newway.momis.model.api

import pro.newway.momis.model.dto.VisitCardDTO

class ApiConsultationsResponse : ApiResponse() {
	var consultations: List<VisitCardDTO>? = null
}
