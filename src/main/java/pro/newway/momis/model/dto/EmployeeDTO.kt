/*
 * Immutable employee record holding an id, fio and its type.
 */
package pro.newway.momis.model.dto

data class EmployeeDTO(
	val id: Long,
	val fio: String,
	val employeeType: EmployeeTypeDTO
)
