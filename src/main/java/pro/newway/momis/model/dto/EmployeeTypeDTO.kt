/*
 * Immutable employee category with a string id and a name.
 */
package pro.newway.momis.model.dto

data class EmployeeTypeDTO(
	val id: String,
	val name: String
)
