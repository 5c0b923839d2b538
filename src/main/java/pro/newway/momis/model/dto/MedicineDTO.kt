/*
 * Immutable medicine entry with a title, a form and a Float price.
 */
package pro.newway.momis.model.dto

data class MedicineDTO(
	val id: Long,
	val title: String,
	val form: String,
	val price: Float
)
