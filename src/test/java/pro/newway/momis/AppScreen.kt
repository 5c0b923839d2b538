package pro.newway.momis

import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import pro.newway.momis.stubs.StubServer
import pro.newway.momis.view.activities.MainActivity
import pro.newway.momis.view.adapters.AdapterConstants

/**
 * The app as a phone starts it: the stub backend on a free port, reached through the JVM's proxy
 * settings, and MainActivity from the manifest under App.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppScreen {
    lateinit var server: StubServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startApp() {
        server = StubServer.start()
        server.useAsProxy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main thread, as time passes, until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun list(id: Int): RecyclerView = activity.findViewById(id)

    /** Waits for the list to show its items, then gives the row at position. */
    fun row(id: Int, position: Int): View {
        waitUntil { list(id).findViewHolderForAdapterPosition(position) != null }
        return list(id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    fun visitsLoaded() = waitUntil { list(R.id.history_recycler).adapter!!.getItemViewType(0) != AdapterConstants.LOADING }

    fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!
}
