/*
 * Runs the speed test parts (server list loading, download, upload and ping) against a LocalServer
 * and checks the SpeedEvents they send through one SpeedRequester. setUp starts the server, builds
 * a themed AppCompatActivity and has the requester observe it, adding every event to a
 * synchronized list. Each test starts its work on Dispatchers.IO and polls that list with
 * waitUntil while the main looper advances. statuses() keeps only the SpeedTestingStatusAction
 * values, in the order they arrived.
 */
package com.my.speedtestlibrary

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import callbacks.RequesterHolder
import com.google.android.gms.internal.ads.SpeedRequestContext
import com.my.speedtestlibrary.models.TestingStatus
import internet.speedtest.connection.network.ui.main.speedtest.CanceledTesting
import internet.speedtest.connection.network.ui.main.speedtest.GetServiceAction
import internet.speedtest.connection.network.ui.main.speedtest.PingCountIntent
import internet.speedtest.connection.network.ui.main.speedtest.DownloadTestReporter
import internet.speedtest.connection.network.ui.main.speedtest.UploadTestReporter
import internet.speedtest.connection.network.ui.main.speedtest.SpeedEvent
import internet.speedtest.connection.network.ui.main.speedtest.SpeedRequester
import internet.speedtest.connection.network.ui.main.speedtest.SpeedTestingStatusAction
import internet.speedtest.connection.network.ui.main.speedtest.StartTestAction
import internet.speedtest.connection.network.ui.main.speedtest.TestJitterAndLossProgress
import internet.speedtest.connection.network.ui.main.speedtest.TestProgress
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = com.vallelia.base.BaseApp::class)
class SpeedTestLibraryTest {
    private lateinit var server: LocalServer
    private val requester = SpeedRequester()
    /**
     * Synchronized so that appends from event delivery and reads from the test can overlap.
     */
    private val events = Collections.synchronizedList(mutableListOf<SpeedEvent>())

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        server.applySettings()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity requires an AppCompat theme when its views are created, so the theme
        // is set before setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        // Observes with the activity as lifecycle owner. Every delivered event is appended to
        // events.
        with(requester) { activity.observeActivity { events.add(it) } }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    // Runs the main looper with the device clock following real time until the condition holds.
    private fun waitUntil(seconds: Int, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        }
        // Checks once more after the loop, so a timeout fails here with "timed out" instead of
        // continuing.
        assertTrue("timed out", condition())
    }

    /**
     * Counts this process's open socket descriptors by reading the links under /proc/self/fd,
     * which name sockets as socket:[inode]. An entry that vanishes or cannot be read counts as not
     * being a socket.
     */
    private fun openSockets() = File("/proc/self/fd").listFiles()!!.count {
        runCatching { Files.readSymbolicLink(it.toPath()).toString().startsWith("socket:") }.getOrDefault(false)
    }

    private fun statuses() = synchronized(events) { events.filterIsInstance<SpeedTestingStatusAction>().map { it.testStatus } }

    @Test
    fun premiumServerListPointsBackAtTheLocalServer() {
        CoroutineScope(Dispatchers.IO).launch {
            // The parser's testType picks the list. The context carries the GetServiceAction to
            // fill and the requester to send it through.
            loadServers(ServerParser().apply { testType = "premium" }, SpeedRequestContext(GetServiceAction("premium", null), requester, 7))
        }
        waitUntil(10) { events.any { it is GetServiceAction } }

        val action = events.first { it is GetServiceAction } as GetServiceAction
        assertEquals("premium", action.serversType)
        val servers = action.serversData!!.servers!!
        assertEquals(listOf("Amsterdam", "Berlin", "Paris"), servers.map { it.name })
        assertEquals(server.baseUrl() + "speedtest/upload.php", servers[0].url)
        assertEquals(server.baseUrl().removePrefix("http://").removeSuffix("/"), servers[0].host)
    }

    @Test
    fun publicServerListCarriesTheProvider() {
        CoroutineScope(Dispatchers.IO).launch {
            loadServers(ServerParser().apply { testType = "public" }, SpeedRequestContext(GetServiceAction("public", null), requester, 7))
        }
        waitUntil(10) { events.any { it is GetServiceAction } }

        val data = (events.first { it is GetServiceAction } as GetServiceAction).serversData!!
        assertEquals("127.0.0.1", data.provider!!.ip)
        assertEquals("Loopback ISP", data.provider!!.providername)
        // A public list carries the provider as well as the three servers.
        assertEquals(3, data.servers!!.size)
    }

    @Test
    fun failingServerListGivesAnError() {
        // Points the speedtest base at a path where the list request is answered Not Found.
        System.setProperty("speedtest.base.url", server.baseUrl() + "speedtest/")
        CoroutineScope(Dispatchers.IO).launch {
            loadServers(ServerParser().apply { testType = "premium" }, SpeedRequestContext(GetServiceAction("premium", null), requester, 7))
        }
        waitUntil(10) { statuses().isNotEmpty() }

        // Exactly one status arrives, the error carrying the HTTP reason, and no server list is
        // sent.
        assertEquals(listOf(TestingStatus.Error("Not Found")), statuses())
        assertFalse(events.any { it is GetServiceAction })
    }

    @Test
    fun downloadReportsAPositiveRate() {
        val test = DownloadTest().apply {
            timeout = 1000
            threadCount = 2
            listener = DownloadTestReporter(requester)
            url = server.baseUrl() + "speedtest/"
            duration = 3
        }
        // The test's own handler is part of the launch context, together with the IO dispatcher.
        CoroutineScope(Dispatchers.IO + SpeedTestExceptionHandler(test, 0)).launch { test.start() }
        waitUntil(10) { TestingStatus.Finished("download") in statuses() }

        // Testing(true, "download") comes before any other status.
        assertEquals(TestingStatus.Testing(true, "download"), statuses().first())
        // both workers read the whole image before the 3 s are up, so the final rate stands
        assertEquals(2L * 4 * 1024 * 1024, test.totalBytes)
        // Recomputes the speed from the stored totals: bytes × 8 / 1e6 gives megabits, which are
        // then divided by elapsedTime. For example, 8,388,608 bytes with an elapsedTime of 2 gives
        // 67.108864 / 2 ≈ 33.554, rounded to 33.55. A delta of 0.0 requires exactly that value.
        assertEquals(DownloadTest.roundToTwoDecimals(test.totalBytes * 8 / 1e6 / test.elapsedTime), test.speed, 0.0)
        assertTrue(events.filterIsInstance<TestProgress>().any { it.y > 0 })
    }

    @Test
    fun downloadStartedAfterACancelRuns() {
        val url = server.baseUrl() + "speedtest/"
        // Starts a download, waits for its first progress, cancels it and immediately starts
        // another. The test passes only if the second run reaches Finished("download") within 15
        // s.
        requester.dispatch(StartTestAction(url, "download"))
        waitUntil(10) { events.any { it is TestProgress } }
        requester.dispatch(CanceledTesting())
        requester.dispatch(StartTestAction(url, "download"))
        waitUntil(15) { TestingStatus.Finished("download") in statuses() }
    }

    @Test
    fun downloadFromAClosedPortGivesAnError() {
        // Binds a free port and releases it at once, which leaves a port with no listener.
        val closedPort = ServerSocket(0).use { it.localPort }
        val test = DownloadTest().apply {
            timeout = 1000
            threadCount = 1
            listener = DownloadTestReporter(requester)
            url = "http://127.0.0.1:$closedPort/speedtest/"
            duration = 1
        }
        val job = CoroutineScope(Dispatchers.IO + SpeedTestExceptionHandler(test, 0)).launch { test.start() }
        waitUntil(10) { job.isCompleted && statuses().any { it is TestingStatus.Error } }

        // hasError is read through the class rather than the instance, so the flag is shared by
        // every DownloadTest.
        assertTrue(DownloadTest.hasError)
        assertFalse(TestingStatus.Finished("download") in statuses())
    }

    @Test
    fun uploadReportsAPositiveRate() {
        // The socket count before the upload, used as the baseline for the check at the end.
        val sockets = openSockets()
        val test = UploadTest().apply {
            threadCount = 2
            listener = UploadTestReporter(requester)
            url = server.baseUrl() + "speedtest/upload.php"
            duration = 1
        }
        CoroutineScope(Dispatchers.IO + UploadExceptionHandler(test, 0)).launch { test.start() }
        waitUntil(10) { TestingStatus.Finished("upload") in statuses() }

        assertEquals(TestingStatus.Testing(true, "upload"), statuses().first())
        // Uploaded bytes come in whole multiples of 153,600. For example, 20 of them make
        // 3,072,000.
        assertEquals(0, test.totalBytes % 153600)
        assertTrue(test.speed > 0)
        assertTrue(events.filterIsInstance<TestProgress>().any { it.y > 0 })
        // each chunk's connection is closed once answered: only idle keep-alive connections (5 at
        // most, each with its server end) stay open once the workers stop
        waitUntil(5) { openSockets() <= sockets + 12 }
    }

    @Test
    fun uploadRejectedByTheServerGivesAnError() {
        val test = UploadTest().apply {
            threadCount = 1
            listener = UploadTestReporter(requester)
            // missing.php is answered Not Found, so the upload reports that error and counts no
            // bytes.
            url = server.baseUrl() + "speedtest/missing.php"
            duration = 1
        }
        val job = CoroutineScope(Dispatchers.IO + UploadExceptionHandler(test, 0)).launch { test.start() }
        waitUntil(10) { job.isCompleted && TestingStatus.Error("Not Found") in statuses() }

        assertFalse(TestingStatus.Finished("upload") in statuses())
        assertEquals(0L, test.totalBytes)
    }

    @Test
    fun pingReadsRepliesAverageJitterAndLoss() {
        val ping = PingTest(SpeedRequestContext("127.0.0.1").apply { receiver = RequesterHolder(requester) })
        // With three pings, pingTimes must end up holding three entries.
        ping.pingCount = 3
        CoroutineScope(Dispatchers.IO + SpeedTestExceptionHandler(ping)).launch { ping.start() }
        waitUntil(15) { events.any { it is TestJitterAndLossProgress } }

        assertEquals(3, ping.pingTimes.size)
        assertTrue(ping.averagePing > 0)
        // three replies, then the average from the summary line
        assertEquals(4, events.count { it is PingCountIntent })
        val jitterAndLoss = events.first { it is TestJitterAndLossProgress } as TestJitterAndLossProgress
        // Loopback answers every ping, so loss must be 0.
        assertEquals(0, jitterAndLoss.loss)
        assertTrue(jitterAndLoss.jitter >= 0)
    }
}
