/*
 * Runs SpeedFragment against a LocalServer on a free port, with phone-state and location
 * permissions granted and the history database opened. The fragment's state is read by reflection:
 * member calls a getter by name, ui reads a State held in the getUiStates object, and chosenServer
 * reads getServer. waitUntil alternates 10 ms real sleeps with 10 ms main-looper advances, so
 * network threads and UI updates move forward together. The tests cover a whole run that saves one
 * history row, the server search dialog, a failing server list, a screen shown a second time, and
 * how findFastestServer times its answers. tearDown closes the database, drops the NetworkMonitor
 * callback and stops the server.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.my.speedtestlibrary.models.STServer
import com.vallelia.base.State
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.adapter.ItemDataServiceViewHolder
import internet.speedtest.connection.network.model.HistoryRecordsDB
import internet.speedtest.connection.network.model.InitHistoryDaoCoroutine
import internet.speedtest.connection.network.ui.search.ServiceSelectDialogFragment
import internet.speedtest.connection.network.utils.ServerSelectListener
import internet.speedtest.connection.network.utils.findFastestServer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlin.collections.HistoryDaoStore
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import netmonitor.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import state.SpeedState

/**
 * SpeedFragment is looked up by name: it builds only once ViewClickRouter (with every screen it
 * opens) does; until then these tests are skipped.
 */
@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class SpeedFragmentTest {
    private lateinit var server: LocalServer
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: Fragment

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl() later reports it.
        server = LocalServer.start(0)
        // The server's settings are applied before any screen is shown.
        server.applySettings()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        runBlocking { InitHistoryDaoCoroutine(app, null).invoke(this) }
    }

    @After
    fun tearDown() {
        HistoryRecordsDB.INSTANCE?.close()
        HistoryRecordsDB.INSTANCE = null
        HistoryDaoStore.historyDao = null
        // Clearing the static callback keeps one test's fragment from receiving network events
        // meant for the next.
        NetworkMonitor.callback = null
        server.stop()
    }

    private fun showScreen() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate.
        controller.get().setTheme(R.style.Theme_IDOSpeedTest)
        activity = controller.setup().get()
        fragment = SpeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    // Runs the main looper with the device clock following real time until the condition holds.
    private fun waitUntil(seconds: Int, condition: () -> Boolean) {
        // The condition is checked once more after the loop, so a timeout fails with "timed out"
        // and a late success still passes.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        }
        assertTrue("timed out", condition())
    }

    private fun click(id: Int) = fragment.requireView().findViewById<View>(id)!!.performClick()

    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)!!

    /**
     * This reads the texts of the layout's direct TextView children, in view order.
     */
    private fun texts(id: Int) = (view(id) as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * A public getter is invoked by name and its result returned, or null if it returns null.
     */
    private fun member(target: Any, getter: String): Any? = target.javaClass.getMethod(getter).invoke(target)

    // a SpeedFragmentUIStates field's value, by its getter
    private fun ui(getter: String) = (member(member(fragment, "getUiStates")!!, getter) as State<*>).get()

    private fun chosenServer() = member(fragment, "getServer") as STServer?

    // read in a function of its own: the DAO type must not show in this class's method signatures,
    // which JUnit reads outside Robolectric's sandbox
    private fun historyRows() = runBlocking { HistoryDaoStore.getHistoryDao().getShareAllHistory() }

    /**
     * The screen counts as ready once a server is chosen and the UI reports idle.
     */
    private fun serverReady() = chosenServer() != null && ui("isIdle") == true

    @Test
    fun wholeTestAgainstTheLocalServerSavesOneHistoryRow() {
        showScreen()
        waitUntil(10) { serverReady() }
        // The server text shows the server's sponsor; the search test finds "Canal Fiber" under
        // "canal" as the Amsterdam server.
        assertEquals("Canal Fiber", ui("getServerText"))
        // the server row names the server; location is allowed, so its tip row is hidden
        waitUntil(5) { "Canal Fiber" in texts(R.id.service_layout) }
        // The tip row is the parent of open_location_permissions, and it must be GONE since
        // location permission was granted.
        assertEquals(View.GONE, (view(R.id.open_location_permissions).parent as View).visibility)
        assertTrue(view(R.id.no_start_download_layout).isShown)

        click(R.id.goButton)
        // The test waits for the download phase before checking the started layout.
        waitUntil(10) { ui("getTestStatus") == SpeedState.RUN_TESTING_DOWNLOAD }
        waitUntil(10) { view(R.id.started_download_layout).isShown }
        // the server can't be changed while a test runs
        click(R.id.service_layout)
        // Tapping the server row during a test must only show the error_is_testing toast.
        assertEquals(activity.getString(R.string.error_is_testing), ShadowToast.getTextOfLatestToast())

        // Up to 40 s are allowed, because the whole download and upload against the local server
        // must finish before the row is saved.
        waitUntil(40) { historyRows().isNotEmpty() }
        // single() fails if the run saved more than one row.
        val row = historyRows().single()
        assertTrue(row.dSpeed > 0)
        assertTrue(row.uSpeed > 0)
        // a loopback round trip is under a millisecond, which the app counts in whole milliseconds
        assertTrue(row.ping >= 0)
        assertEquals("Canal Fiber", row.serverName)
        // the result screen opens for the saved row, and the speed screen is reset
        waitUntil(5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(row.uuid.toString(), opened.getStringExtra("uuid"))
        waitUntil(5) { ui("getTestStatus") == SpeedState.IDLE }
    }

    @Test
    fun serverSearchFiltersByNameAndSponsorAndARowBecomesTheServer() {
        showScreen()
        waitUntil(10) { serverReady() }
        click(R.id.service_layout)
        val dialog = fragment.childFragmentManager.findFragmentByTag("ServiceSelectDialogFragment") as ServiceSelectDialogFragment
        // The dialog loads servers asynchronously, and searching before the list exists would find
        // nothing.
        waitUntil(5) { dialog.servers != null }

        // The helper enters text and taps search. It returns the adapter's names, or an empty list
        // when the no-results layout is visible.
        fun search(text: String): List<String?> {
            dialog.editText.setText(text)
            dialog.searchText.performClick()
            return if (dialog.noFoundDataLinearLayout.visibility == View.VISIBLE) emptyList()
            else dialog.adapter!!.servers!!.map { it.name }
        }
        // The match ignores case and checks both name and sponsor: "BERL" matches the name Berlin,
        // and "canal" matches the sponsor of Amsterdam.
        assertEquals(listOf("Berlin"), search("BERL"))
        assertEquals(listOf("Amsterdam"), search("canal"))
        assertEquals(emptyList<String>(), search("nowhere"))

        // "seine" leaves the Paris server at position 0, whose card is then clicked.
        search("seine")
        waitUntil(5) { dialog.recyclerView.findViewHolderForAdapterPosition(0) != null }
        (dialog.recyclerView.findViewHolderForAdapterPosition(0) as ItemDataServiceViewHolder).binding.cardView.performClick()
        waitUntil(5) { chosenServer()?.name == "Paris" }
        // The server text changes to the new server's sponsor, as it did for Canal Fiber.
        assertEquals("Seine Telecom", ui("getServerText"))
        waitUntil(5) { "Seine Telecom" in texts(R.id.service_layout) }
        assertEquals(false, ui("isServerSelected"))
    }

    @Test
    fun failingServerListShowsTheErrorAndResetsTheScreen() {
        // With the list URL set to the server's speedtest/ path, loading must end in the
        // error_speed toast.
        System.setProperty("speedtest.base.url", server.baseUrl() + "speedtest/")
        showScreen()
        waitUntil(10) { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.error_speed), ShadowToast.getTextOfLatestToast())
        // After the failure, no server is chosen, the status is IDLE and the ping text reads "--".
        assertNull(chosenServer())
        assertEquals(SpeedState.IDLE, ui("getTestStatus"))
        assertEquals("--", ui("getPingText"))
    }

    @Test
    fun aScreenShownAgainHearsNetworkChanges() {
        showScreen()
        waitUntil(10) { serverReady() }
        // The first fragment is removed and a new instance is shown in the same activity.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        showScreen()
        waitUntil(10) { serverReady() }

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback gets a Wi-Fi capabilities change on network id 1. The
        // second fragment must update its network type from this.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), wifi) }
        assertTrue((member(fragment, "getNetworkType") as String).startsWith("Wifi"))
    }

    @Test
    fun fastestServerCountsTheWaitForTheAnswer() {
        // this server's answer comes 100 ms late on the device clock; its body is empty
        val late = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // SystemClock.sleep here advances Robolectric's clock, not real time. A length of -1 in
        // sendResponseHeaders sends no body.
        late.createContext("/speedtest/") { SystemClock.sleep(100); it.sendResponseHeaders(200, -1); it.close() }
        late.start()
        // Late is listed first, so the result does not come from list order.
        val servers = listOf(STServer("http://127.0.0.1:${late.address.port}/speedtest/upload.php", name = "Late"),
            STServer(server.baseUrl() + "speedtest/upload.php", name = "Quick"))
        var chosen: STServer? = null
        // findFastestServer suspends inside runBlocking, and the listener stores whichever server
        // it reports.
        runBlocking { findFastestServer(servers, ServerSelectListener { chosen = it }) }
        late.stop(0)
        // Quick must win, so the 100 ms wait counts against Late's time.
        assertEquals("Quick", chosen?.name)
    }
}
