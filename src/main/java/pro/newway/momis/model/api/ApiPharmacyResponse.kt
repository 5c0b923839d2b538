/*
 * Response that adds the pharmacy list, which is null when absent.
 */
package pro.newway.momis.model.api

import pro.newway.momis.model.dto.PharmacyDTO

class ApiPharmacyResponse : ApiResponse() {
	var pharmacy: List<PharmacyDTO>? = null
}
