/*
 * Makes a FloatingActionButton in a CoordinatorLayout hide while a nested scrolling view moves
 * toward its end and come back when it moves toward its start. CoordinatorLayout passes vertical
 * nested scroll events to onNestedScroll, which reads the sign of dyConsumed and decides from the
 * button's own current visibility, which is the only state involved.
 */
package pro.newway.momis.commons

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View

/**
 * CoordinatorLayout calls this (Context, AttributeSet) constructor when the behavior is named in a
 * layout XML attribute.
 */
class FabBehavior(ctx: Context, attrs: AttributeSet) : FloatingActionButton.Behavior() {

    // Taking vertical nested scrolls is what gets onNestedScroll called.
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout?, child: FloatingActionButton?,
                                     directTargetChild: View?, target: View?, nestedScrollAxes: Int): Boolean =
            nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout?, child: FloatingActionButton?,
                                target: View?, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                dyUnconsumed: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)

        if (child != null) {
            // The VISIBLE check keeps each scroll step from starting the hide again; e.g.
            // dyConsumed 12 hides a shown button, and later positive steps do nothing.
            if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
                // A GONE child gets no nested scrolls, so the hidden button is left INVISIBLE.
                child.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                    override fun onHidden(fab: FloatingActionButton?) {
                        fab?.visibility = View.INVISIBLE
                    }
                })
            } else if (dyConsumed < 0 && child.visibility != View.VISIBLE) {
                // A negative step, e.g. dyConsumed -8, brings back a button that is not visible.
                child.show()
            }
        }
    }

}
