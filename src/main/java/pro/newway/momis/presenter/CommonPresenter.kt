/*
 * Lifecycle hooks that each presenter implements for screen resume and pause.
 */
package pro.newway.momis.presenter

interface CommonPresenter {

    fun onResume()
    fun onPause()
}
