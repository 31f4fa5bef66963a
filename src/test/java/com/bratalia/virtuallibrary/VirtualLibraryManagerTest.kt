/*
 * Drives the VirtualLibraryManager singleton against a LocalServer and checks what it leaves in
 * PreferenceStore: the server list, the token and the fetch day. Each test clears those three
 * preferences, calls get, and then polls the stored values instead of reading them at once,
 * because the fetch may finish after get returns. The last test uses its own loopback HttpServer
 * whose guest-login route answers with no body.
 */
package com.bratalia.virtuallibrary

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.bratalia.virtuallibrary.util.PreferenceStore
import com.sun.net.httpserver.HttpServer
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class VirtualLibraryManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port. The server's settings are applied before the
        // manager is used.
        server = LocalServer.start(0).also { it.applySettings() }
        // Empties the cached list, the token and the fetch day so that nothing carries over from
        // an earlier test.
        PreferenceStore.setPreference(context, "service_list", "")
        PreferenceStore.setPreference(context, "token", "")
        PreferenceStore.setPreference(context, "last_get_time", 0L)
    }

    @After
    fun tearDown() = server.stop()

    private fun awaitFetchedToday() {
        // The fetch day is stored as a yyyyMMdd string read as a Long, so a day compares as a
        // single number.
        val today = SimpleDateFormat("yyyyMMdd").format(Date()).toLong()
        // Polls every 50 ms for at most 15 s. On timeout it returns without failing, so the test's
        // own assertions report the failure.
        val end = System.currentTimeMillis() + 15_000
        while (PreferenceStore.getPreference(context, "last_get_time", 0L) != today && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
    }

    @Test
    fun serverListComesFromBackendWithoutReservedIndexes() {
        VirtualLibraryManager.getInstance().get(context, context.packageName, "device-1")
        awaitFetchedToday()

        val servers = VirtualLibraryManager.getInstance().getServerList(context)
        assertEquals(listOf("Local(1)", "Local(2)"), servers.map { it.remarks })
        assertEquals("127.0.0.1:10443", servers[0].v2rayPointDomainAndPort)
    }

    @Test
    fun unknownTokenLogsInAgainAndRefreshesYesterdaysList() {
        // An empty list, a fetch day far in the past and a token the server never issued make up a
        // stale session.
        PreferenceStore.setPreference(context, "service_list", "[]")
        PreferenceStore.setPreference(context, "last_get_time", 20000101L)
        PreferenceStore.setPreference(context, "token", "token-the-server-never-issued")

        VirtualLibraryManager.getInstance().get(context, context.packageName, "device-1")
        awaitFetchedToday()

        // The token must have been replaced, and the list must have been fetched again, now
        // holding two servers.
        assertNotEquals("token-the-server-never-issued", PreferenceStore.getPreference(context, "token", ""))
        assertEquals(2, VirtualLibraryManager.getInstance().getServerList(context).size)
    }

    @Test
    fun aGuestLoginAnsweredWithAnEmptyBodyLeavesNoToken() {
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 tells the JDK server to send no body, so the guest login gets 200 with an
        // empty response.
        empty.createContext("/api/auth/guest/") { it.sendResponseHeaders(200, -1); it.close() }
        empty.start()
        try {
            System.setProperty("vpn.base.url", "http://127.0.0.1:${empty.address.port}/")
            // A stale token that the empty login answer has to clear.
            PreferenceStore.setPreference(context, "token", "stale")

            VirtualLibraryManager.getInstance().get(context, context.packageName, "device-1")
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 s for the token to become empty.
            while (PreferenceStore.getPreference(context, "token", "") != "" && System.currentTimeMillis() < end) Thread.sleep(50)

            assertEquals("", PreferenceStore.getPreference(context, "token", ""))
        } finally {
            empty.stop(0)
        }
    }
}
