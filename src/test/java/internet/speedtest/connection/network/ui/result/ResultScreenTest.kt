/*
 * Robolectric tests for the result screen, which shows one saved speed-test record. Before each
 * test a History row is inserted through the DAO that InitHistoryDaoCoroutine sets up. After each
 * test the database is closed and the shared dialog, database and DAO holders are cleared, so no
 * test sees another's state. open builds a ResultActivity for the row's uuid and pumps the main
 * looper until the download value no longer reads "--", because the row is filled in
 * asynchronously. The tests cover unit formatting, sharing a screenshot, and the test-again and
 * try-VPN buttons that hand control back to MainActivity.
 */
package internet.speedtest.connection.network.ui.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.HistoryRecordsDB
import internet.speedtest.connection.network.model.InitHistoryDaoCoroutine
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.ui.main.MainActivity
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment
import internet.speedtest.connection.network.utils.DateFormats
import internet.speedtest.connection.network.utils.PreferenceHelper
import internet.speedtest.connection.network.utils.StorageUtils
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.Date
import kotlin.collections.HistoryDaoStore
import kotlin.text.AppDialog
import state.SpeedState

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class ResultScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * savedRowShowsInEachUnit expects download 80.0, ping 20, jitter 3 and loss 1 from this row.
     * Date(2_000) is two seconds after the epoch and is checked through
     * DateFormats.dateTimeFormat.
     */
    private val saved = History(80.0, 16.0, 20, 3, 1, "WIFI", "ISP", "Server", "10.0.0.1", Date(2_000))

    @Before
    fun saveRow() = runBlocking {
        // runBlocking makes the DAO setup and the insert finish before any test opens the screen.
        InitHistoryDaoCoroutine(app, null).invoke(this)
        HistoryDaoStore.getHistoryDao().insert(saved)
    }

    @After
    fun closeDatabase() {
        AppDialog.dialog = null
        // The database is closed and its holder is nulled, so the next test's setup does not pick
        // up a closed instance.
        HistoryRecordsDB.INSTANCE?.close()
        HistoryRecordsDB.INSTANCE = null
        HistoryDaoStore.historyDao = null
    }

    private fun open(isHistory: Boolean): ResultActivity {
        // A bare caller activity is used only to build the result intent.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val activity = Robolectric.buildActivity(ResultActivity::class.java, com.bumptech.glide.AppHelpers.resultIntent(caller, saved.uuid, isHistory)).setup().get()
        waitFor { text(activity, R.id.dvalue_text) != "--" }
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        // The condition gets a 10-second deadline. Each round advances Robolectric's main-looper
        // clock by 50 ms and also sleeps 20 ms of real time, so work on other threads can finish.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException("timed out") once the deadline passes, which
            // fails the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun savedRowShowsInEachUnit() {
        // The index doubles as the stored "select_unit" value. 80 Mbps is shown as 80.0, as 80 / 8
        // = 10.0 MB, and as 10.0 × 1000 = 10000 KB.
        val expected = listOf("80.0" to R.string.unit_mbps, "10.0" to R.string.unit_mb, "10000" to R.string.unit_kb)
        expected.forEachIndexed { unit, (download, label) ->
            PreferenceHelper.put(app, "select_unit", unit)
            // A new activity is opened on each pass, so the unit preference just written is read
            // at creation.
            val activity = open(isHistory = true)
            assertEquals(download, text(activity, R.id.dvalue_text))
            assertEquals(app.getString(label), text(activity, R.id.d_unit))
        }
        val activity = open(isHistory = true)
        assertEquals("20", text(activity, R.id.ping_text))
        assertEquals("3", text(activity, R.id.jitter_text))
        assertEquals("1", text(activity, R.id.loss_text))
        assertEquals("WIFI", text(activity, R.id.result_networking_msg))
        assertEquals("ISP", text(activity, R.id.result_operator_msg))
        assertEquals("Server", text(activity, R.id.result_server_msg))
        assertEquals("10.0.0.1", text(activity, R.id.result_ip_msg))
        assertEquals(DateFormats.dateTimeFormat.format(2_000L), text(activity, R.id.result_date_msg))
        // a record opened from history offers no new test
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.test_again).visibility)
    }

    @Test
    fun shareWritesAnImageOffersItAndCloseDeletesIt() {
        // isHistory false, so the screen is opened as a fresh result rather than a history record.
        val activity = open(isHistory = false)
        activity.requireViewById<View>(R.id.share_img).performClick()
        val image = File(StorageUtils.dcimSpeedTestPath, "share.jpg")
        // The chooser starts only after the image has been written, so waiting for it also waits
        // for the file.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertTrue(image.length() > 0)
        // the card keeps its 300dp width though it is inflated without a parent
        val card = AppDialog.dialog!!.requireViewById<View>(R.id.share_layout)
        // 300dp is converted to pixels with the display density. For example, a density of 2.0
        // gives 600.
        assertEquals((300 * app.resources.displayMetrics.density).toInt(), card.width)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared image is offered through a content URI from the app's FileProvider, not a
        // file path.
        assertEquals("internet.speedtest.connection.network.fileprovider", uri.authority)

        AppDialog.dialog!!.requireViewById<View>(R.id.dialog_x).performClick()
        // Closing the share dialog removes the screenshot from storage.
        assertFalse(image.exists())
    }

    @Test
    fun testAgainStartsANewTestAndTryVpnOpensTheVpnTab() {
        // MainActivity is built against the local server, like the other network-backed screens.
        val server = LocalServer.start(0)
        server.applySettings()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        try {
            val main = controller.setup().get()
            // One second of looper time lets MainActivity create its tab fragments. Index 0 is
            // then expected to be the SpeedFragment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val speed = main.getUiStates().fragmentMap.get()!![0] as SpeedFragment

            // The result screen is launched through the fragment's own launcher, so its result
            // comes back to that fragment.
            speed.launcher.launch(com.bumptech.glide.AppHelpers.resultIntent(main, saved.uuid, false))
            val started = shadowOf(main).nextStartedActivityForResult
            val again = Robolectric.buildActivity(ResultActivity::class.java, started.intent).setup().get()
            again.requireViewById<View>(R.id.test_again).performClick()
            assertTrue(again.isFinishing)
            // Before the result is delivered the fragment has not yet reached CONNECT.
            assertNotEquals(SpeedState.CONNECT, speed.uiStates.testStatus.get())
            // Robolectric does not deliver results between activities by itself, so the result
            // code and intent are passed to main by hand.
            shadowOf(main).receiveResult(started.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
            assertEquals(SpeedState.CONNECT, speed.uiStates.testStatus.get())

            val vpn = open(isHistory = false)
            // try_vpn is tapped on a separate ResultActivity. The assertions expect it to finish
            // and expect main's bottom navigation to switch to the VPN tab.
            vpn.requireViewById<View>(R.id.try_vpn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(vpn.isFinishing)
            assertEquals(R.id.navigation_vpn, main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        } finally {
            // the test started here is cancelled with its screen
            controller.destroy()
            server.stop()
        }
    }
}
