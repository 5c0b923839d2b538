/*
 * Immutable data holder for one visit, with its date, state and diagnosis texts, treatment plan
 * items, research plan, status, recommendations, attending employee and price.
 */
package pro.newway.momis.model.dto

import java.util.Date

data class VisitCardDTO(val id:Long,
                        val visitAt:Date,
                        val state: String,
                        val diagnostics: String,
                        val treatmentPlan: List<TreatmentPlanDTO>,
                        val researchPlan: String,
                        val status: String,
                        val recommendations: String,
                        val employee: EmployeeDTO,
                        val price: Float)
