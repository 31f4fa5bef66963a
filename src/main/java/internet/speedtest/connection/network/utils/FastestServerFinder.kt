/*
 * Probes each server's latency.txt in list order and hands the listener the first server that
 * answers within 0 to 3 ms, or else the first listed server. Each probe is an uncached GET with
 * one-second timeouts, timed from before the request until the body is fully read. An error or a
 * non-200 answer leaves that server unmeasured. A null or empty list returns without calling the
 * listener.
 */
package internet.speedtest.connection.network.utils

import android.net.Uri
import android.os.SystemClock
import app.util.TaskUtils
import com.my.speedtestlibrary.models.STServer
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

suspend fun findFastestServer(serversList: List<STServer>?, listener: ServerSelectListener?) {
    if (!serversList.isNullOrEmpty()) {
        var server: STServer? = null
        for (offlineServer in serversList) {
            val serverUrl = offlineServer.url
            if (serverUrl != null && serverUrl != "") {
                // Strip the last path segment so latency.txt resolves next to it
                val latencyUri = URI.create(
                    serverUrl.removeSuffix(serverUrl.split("/").toTypedArray().last())
                ).resolve("latency.txt")
                val latencyUrl = latencyUri.toURL()
                // Stays -1 on any failure or non-200 answer, so that server can't be chosen.
                var latency = -1
                var conn: HttpURLConnection? = null
                try {
                    // The x parameter carries the current elapsed time, so each probe URL differs
                    // from earlier ones.
                    conn = URL(
                        Uri.parse(latencyUrl.toExternalForm()).buildUpon()
                            .appendQueryParameter(
                                "x",
                                SystemClock.elapsedRealtime().toString()
                            ).build().toString()
                    ).openConnection() as HttpURLConnection
                    conn.useCaches = false
                    conn.doInput = true
                    conn.doOutput = false
                    conn.connectTimeout = 1000
                    conn.readTimeout = 1000
                    conn.setRequestProperty("Accept-Encoding", "identity")
                    // Timing starts before the request is sent, so it covers connecting and the
                    // wait for the answer as well as reading the body.
                    val startTime = SystemClock.uptimeMillis()
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        TaskUtils.logHeaders(conn)
                        val `in` = BufferedInputStream(conn.inputStream, 1024)
                        // noinspection StatementWithEmptyBody
                        while (`in`.read() != -1);
                        `in`.close()
                        conn.disconnect()
                        val endTime = SystemClock.uptimeMillis()
                        latency = (endTime - startTime).toInt()
                    }
                } catch (e: Exception) {
                } finally {
                    conn?.disconnect()
                }
                // A 2 ms probe wins and ends the loop, so later servers go untested, but a 4 ms
                // probe does not win.
                if (latency in 0..3) {
                    server = offlineServer
                    break
                }
            }
        }
        if (server == null) {
            // The fallback ignores URLs, so it may be a server that was skipped for a missing url.
            server = serversList[0]
        }
        listener?.onServerSelected(server)
    }
}
