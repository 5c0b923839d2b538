/*
 * Feeds a RecyclerView from a mixed list of visit cards and a trailing loading placeholder,
 * picking the delegate adapter for each row by its view type. Card batches replace the
 * placeholder, and a clear resets the list to the placeholder alone.
 */
package pro.newway.momis.view.adapters

import android.support.v4.util.SparseArrayCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import pro.newway.momis.presenter.VisitPresenter
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.interfaces.ViewType
import pro.newway.momis.view.interfaces.ViewTypeDelegateAdapter

class VisitsAdapter(presenter: VisitPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as just the loading placeholder; each change is followed by the matching notify call
     * so the RecyclerView stays in step.
     */
    private var items: ArrayList<ViewType>
    /**
     * Maps each view type to the delegate that creates and binds its holders; onCreateViewHolder
     * and onBindViewHolder look delegates up here.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.VISIT_CARD, VisitCardDelegateAdapter(presenter))
        items = ArrayList()
        items.add(loadingItem)
    }

    /**
     * Drops the last element, the placeholder after init or clearCards, then inserts the cards at
     * its index. For example, with [loading] the index is 0, so three cards fill positions 0–2.
     */
    fun addCards(cards: List<VisitCard>) {
        val initPosition = items.size - 1
        items.removeAt(initPosition)
        notifyItemRemoved(initPosition)
        with(items) {
            addAll(cards)
        }
        notifyItemRangeInserted(initPosition, cards.size)
    }

    /**
     * The removal count is read before clear(), because size is 0 afterwards.
     */
    fun clearCards() {
        with(items) {
            val removed = size
            clear()
            notifyItemRangeRemoved(0, removed)
            add(loadingItem)
            notifyItemInserted(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters.get(viewType).onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, items[position])
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

}
