/*
 * Lists the user's visits in a RecyclerView with pull-to-refresh. onActivityCreated injects the
 * presenter, sets up the toolbar, the swipe layout and the recycler with a VisitsAdapter that also
 * holds the presenter, then asks the presenter for the visit list. The presenter answers through
 * the VisitFragmentInterface callbacks, and showCards hands the cards to the adapter and stops the
 * refresh spinner. A swipe requests the list again and empties the adapter. Injection must precede
 * initAdapter, which passes the presenter on.
 */
package pro.newway.momis.view.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import pro.newway.momis.R
import pro.newway.momis.commons.di.DaggerVisitFragmentComponent
import pro.newway.momis.commons.di.VisitFragmentComponent
import pro.newway.momis.commons.di.VisitFragmentModule
import pro.newway.momis.commons.extensions.inflate
import pro.newway.momis.presenter.VisitPresenterImpl
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.activities.MainActivity
import pro.newway.momis.view.adapters.VisitsAdapter
import pro.newway.momis.view.interfaces.VisitFragmentInterface

class VisitFragment : Fragment(), VisitFragmentInterface, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var visitPresenter: VisitPresenterImpl

    private var historyRecycler: RecyclerView? = null
    private var swipeLayout: SwipeRefreshLayout? = null

    /**
     * Lazy because it needs the attached activity as a MainActivity.
     */
    private val viewComponent: VisitFragmentComponent by lazy {
        DaggerVisitFragmentComponent.builder()
                .visitFragmentModule(VisitFragmentModule(this,
                        activity as MainActivity)
                ).build()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflate(R.layout.fragment_visits)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewComponent.inject(this)

        configureToolbar()
        configureSwipeLayout()
        // Runs before getVisitList so that the recycler and adapter already exist if showCards is
        // called.
        initiateValues()

        visitPresenter.getVisitList()
    }

    private fun initiateValues() {
        // Casting a null lookup result to the non-null RecyclerView type throws, so a view must
        // exist here.
        historyRecycler = view?.findViewById<View>(R.id.history_recycler) as RecyclerView
        view!!.findViewById<RecyclerView>(R.id.history_recycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.history_recycler).layoutManager = LinearLayoutManager(context)
        initAdapter()
    }

    private fun initAdapter() {
        // The adapter receives the presenter, so visitPresenter must already be injected.
        historyRecycler?.adapter = VisitsAdapter(visitPresenter)
    }

    override fun showError(error: String) {}
    override fun showEmptyMessage() {}

    override fun showCards(cards: List<VisitCard>?) {
        // Turns off the spinner that onRefresh started. Casting cards to a non-null list throws if
        // null is passed, and the adapter cast assumes initAdapter has run.
        swipeLayout?.isRefreshing = false
        (historyRecycler?.adapter as VisitsAdapter).addCards(cards as List<VisitCard>)
    }

    private fun configureToolbar() {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as MainActivity).supportActionBar?.setHomeButtonEnabled(false)
    }

    private fun configureSwipeLayout() {
        // Like the recycler lookup, this cast throws if there is no view.
        swipeLayout = view?.findViewById<View>(R.id.swipe_layout) as SwipeRefreshLayout
        swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent)
        swipeLayout?.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        // Shows the spinner until showCards turns it off when the new list arrives.
        swipeLayout?.isRefreshing = true
        visitPresenter.getVisitList()
        (historyRecycler?.adapter as VisitsAdapter).clearCards()
    }

    override fun onResume() {
        super.onResume()
        // The presenter's onResume and onPause are forwarded in step with the fragment lifecycle.
        visitPresenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        visitPresenter.onPause()
    }
}
