/*
 * Checks that FabBehavior hides a floating action button on a downward nested scroll and shows it
 * again on an upward one. The test builds a CoordinatorLayout by hand and sets it as the
 * activity's whole content.
 */
package pro.newway.momis

import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import pro.newway.momis.commons.FabBehavior

class FabBehaviorTest : AppScreen() {

    @Test
    fun scrollingDownHidesTheButtonAndScrollingUpShowsItAgain() {
        val coordinator = CoordinatorLayout(activity)
        val scroll = NestedScrollView(activity)
        scroll.addView(TextView(activity).apply { height = 5000 })
        coordinator.addView(scroll, CoordinatorLayout.LayoutParams(-1, -1))
        val button = FloatingActionButton(activity)
        coordinator.addView(button, CoordinatorLayout.LayoutParams(-2, -2).apply {
            behavior = FabBehavior(activity, Robolectric.buildAttributeSet().build())
        })
        activity.setContentView(coordinator)
        // Each scroll is a full start, dispatch and stop cycle, so the coordinator, as the
        // nested-scrolling parent, passes it to the button's behavior. waitUntil { true } then
        // idles the main looper for a second, so the hide or show animation ends before visibility
        // is read.
        fun scrollBy(dy: Int) {
            scroll.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            scroll.dispatchNestedScroll(0, dy, 0, 0, null)
            scroll.stopNestedScroll()
            waitUntil { true }
        }
        scrollBy(10)
        assertNotEquals(View.VISIBLE, button.visibility)
        scrollBy(-10)
        assertEquals(View.VISIBLE, button.visibility)
    }
}
