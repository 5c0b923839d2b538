/*
 * Pharmacy record with a total price and a reassignable list of medicines.
 */
package pro.newway.momis.model.dto

data class PharmacyDTO(
	val id: Long,
	val title: String,
	val address: String,
	val fullprice: Float,
	var medicines: List<MedicineDTO>
)
