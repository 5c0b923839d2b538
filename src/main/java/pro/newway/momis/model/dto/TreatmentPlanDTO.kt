/*
 * Immutable treatment plan record holding an id, a title and plan text.
 */
package pro.newway.momis.model.dto

data class TreatmentPlanDTO(
	val id: Long,
	val title: String,
	val plan: String
)
