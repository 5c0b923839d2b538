/*
 * Common result fields with private setters, so only deserialization assigns them.
 */
package pro.newway.momis.model.api

open class ApiResponse {
	var isSuccess: Boolean = false
		private set
	var message: String? = null
		private set
}
