/*
 * Hands a file descriptor to a local socket at path after the VPN starts, retrying with growing
 * delays. send holds the whole flow, and invoke lets the object run as a suspend block on a
 * coroutine scope, which it ignores. On success it posts VpnConnected, schedules the service's
 * disconnectTask and logs the event. On the last failure it shows an error toast and stops the VPN
 * on the main thread.
 */
package internet.speedtest.connection.network.service

import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.LogHelpers

import events.VpnConnected

import internet.speedtest.connection.network.R

import java.io.FileDescriptor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SocketFdSender(
    private val service: SpeedVpnService,
    private val path: String,
    private val fd: FileDescriptor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = send()

    suspend fun send() {
        var count = 0
        var i = 0
        // Waits are 50 shl i ms: 50 before the first try, then 100, 200, 400 and 800 after each
        // failure, about 1.55 s in all before the fifth try.
        delay(50L shl i)
        while (true) {
            try {
                LocalSocket().use { socket ->
                    socket.connect(
                        LocalSocketAddress(
                            path,
                            LocalSocketAddress.Namespace.FILESYSTEM
                        )
                    )
                    // The descriptor is sent along with the next write, so one byte is written to
                    // carry it; use closes the socket afterwards.
                    socket.setFileDescriptorsForSend(arrayOf(fd))
                    socket.outputStream.write(42)
                }
                service.appMessenger.dispatch(VpnConnected)
                // schedule timeout
                service.timer.schedule(service.disconnectTask, 10 * 60 * 1000L)
                service.analytics?.a(Bundle(), "vpn_connected_success")
                // success, return
                return
            } catch (e: Exception) {
                // The fifth failure (i is 4 by then) gives up and stops the VPN; earlier failures
                // only raise i.
                if (i >= 4) {
                    service.analytics?.let { LogHelpers.logEvent(it, "vpn_connected_failed") }
                    e.printStackTrace()
                    // A toast needs the main thread, and this runs on an IO one.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            service.applicationContext,
                            service.getString(R.string.error_speed),
                            Toast.LENGTH_SHORT
                        ).show()
                        service.stopVpn()
                    }
                    return
                } else {
                    i++
                }
            }
            // give up after five attempts
            if (++count >= 5) return
            /**
             * retry after delay
             */
            delay(50L shl i)
        }
    }
}
