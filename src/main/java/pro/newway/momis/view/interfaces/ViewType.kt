/*
 * Implemented by list items so each can report an integer view type.
 */
package pro.newway.momis.view.interfaces

interface ViewType {
    fun getViewType(): Int
}
