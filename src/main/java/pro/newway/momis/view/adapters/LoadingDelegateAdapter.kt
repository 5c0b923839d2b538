/*
 * Supplies a row that inflates a fixed layout and binds nothing, so every item given to it looks
 * the same.
 */
package pro.newway.momis.view.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import pro.newway.momis.R
import pro.newway.momis.commons.extensions.inflate
import pro.newway.momis.view.interfaces.ViewType
import pro.newway.momis.view.interfaces.ViewTypeDelegateAdapter

class LoadingDelegateAdapter : ViewTypeDelegateAdapter {
    private class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.feed_item_loading))

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoadingViewHolder(parent)
    }

    /**
     * Left empty because the layout shows no item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
    }
}
