/*
 * Creates RecyclerView view holders from a parent ViewGroup and binds them; binding receives each
 * item only through the ViewType interface.
 */
package pro.newway.momis.view.interfaces

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

interface ViewTypeDelegateAdapter {
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType)
}
