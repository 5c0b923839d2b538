/*
 * Callbacks shared by screen views for reporting an error message or an empty result.
 */
package pro.newway.momis.view.interfaces

interface CommonViewInterface {
    fun showError(error: String)
    fun showEmptyMessage()
}
