package pro.newway.momis.commons

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet
import android.view.View

/**
 * The Context and AttributeSet constructor lets the behavior be created from layout XML.
 */
class FabBehavior(ctx: Context, atrs: AttributeSet) : FloatingActionButton.Behavior() {

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout?, child: FloatingActionButton?,
                                target: View?, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                dyUnconsumed: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)

        if (child != null) {
            // Only consumed vertical scroll counts. Scrolling down hides the button and scrolling
            // up shows it. The visibility check keeps hide or show from repeating.
            if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
                child.hide()
            } else if (dyConsumed < 0 && child.visibility != View.VISIBLE) {
                child.show()
            }
        }
    }

}
