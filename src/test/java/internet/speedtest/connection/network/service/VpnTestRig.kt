package internet.speedtest.connection.network.service

import android.app.Service
import android.content.Context
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.bratalia.virtuallibrary.util.PreferenceStore
import com.bratalia.virtuallibrary.util.ServerConfigParser
import com.google.gson.Gson
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowVpnService
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.OutputStream
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Paths
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/** Robolectric's VpnService.Builder parses addresses with Android-only calls: here the tun is a temp file. */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    /**
     * The builder being shadowed, returned so chained builder calls carry on.
     */
    @RealObject
    private lateinit var builder: VpnService.Builder

    /**
     * Addresses, routes and DNS servers are accepted and dropped.
     */
    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder

    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
}

/**
 * Robolectric's LocalSocket has no native side: this one connects over a JVM Unix-domain socket (no
 * fd passing), through the link the stand-in puts at the app's long sock_path.
 */
@Implements(LocalSocket::class)
class ShadowLocalSocket {
    private var channel: SocketChannel? = null

    @Implementation
    fun connect(endpoint: LocalSocketAddress) {
        // toRealPath follows the sock_path link to the short socket path and throws if the link is
        // missing.
        channel = SocketChannel.open(UnixDomainSocketAddress.of(Paths.get(endpoint.name).toRealPath()))
    }

    @Implementation
    fun setFileDescriptorsForSend(fds: Array<FileDescriptor>?) = Unit

    @Implementation
    fun getOutputStream(): OutputStream = Channels.newOutputStream(channel!!)

    @Implementation
    fun close() {
        channel?.close()
    }
}

/**
 * The tun2socks binary can't be had: an executable that only runs stands in for it, and this rig
 * listens on the socket tun2socks would open for the tun descriptor (at a short path, linked from
 * sock_path: Robolectric's data dir is longer than a Unix socket path may be).
 */
class Tun2socksStandIn(context: Context, listens: Boolean = true) : Closeable {
    private var server: ServerSocketChannel? = null
    /**
     * Holds the first byte read from the one connection that is accepted (-1 if it closed with no
     * data).
     */
    val received = LinkedBlockingQueue<Int>()

    init {
        val dir = Files.createTempDirectory("native").toFile()
        // A script that only sleeps 60 s keeps a process running where the binary would be.
        File(dir, "libtun2socks.so").apply { writeText("#!/bin/sh\nexec sleep 60\n"); setExecutable(true) }
        context.applicationInfo.nativeLibraryDir = dir.path
        // With listens = false nothing is at sock_path, so the service's connect fails.
        if (listens) listen(context, dir)
    }

    private fun listen(context: Context, dir: File) {
        // A one-letter name in a temp dir keeps the socket path under the Unix length limit.
        val socket = File(dir, "s").toPath()
        val server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(UnixDomainSocketAddress.of(socket))
        this.server = server
        val link = File(context.filesDir, "sock_path").toPath()
        // Replaces a link left by an earlier run.
        Files.deleteIfExists(link)
        Files.createSymbolicLink(link, socket)
        // A daemon thread, so an accept that never returns doesn't keep the JVM alive.
        thread(isDaemon = true) {
            try {
                server.accept().use { received.add(Channels.newInputStream(it).read()) }
            } catch (ignored: IOException) {
            }
        }
    }

    override fun close() {
        server?.close()
    }
}

/**
 * Stores servers as VirtualLibraryManager keeps the day's list (remarks "Local(1)", "Local(2)"...);
 * the user has already let the app set up a VPN.
 */
fun storeServers(context: Context, count: Int = 1) {
    // A null prepare result means VPN permission counts as already granted.
    ShadowVpnService.setPrepareResult(null)
    // The port is "1044" followed by the index: index 1 gives 10441, and count 10 would give
    // 104410.
    val configs = (1..count).map { ServerConfigParser.parseTrojan("trojan://pw@127.0.0.1:1044$it?security=tls&sni=localhost#Local($it)-$it") }
    // Stored as a JSON list under "service_list".
    PreferenceStore.setPreference(context, "service_list", Gson().toJson(configs))
}

/** An app class looked up by name. */
@Suppress("UNCHECKED_CAST")
fun <T> appClass(name: String): Class<T> = Class.forName("internet.speedtest.connection.network.$name") as Class<T>

/** The service's disconnect task, once the fd handover has scheduled it (up to 10 s). */
fun awaitCutOff(service: Service): TimerTask {
    // Read by reflection, so renaming getDisconnectTask fails here at run time.
    val task = service.javaClass.getMethod("getDisconnectTask").invoke(service) as TimerTask
    val end = System.currentTimeMillis() + 10_000
    // scheduledExecutionTime stays 0 until a Timer schedules the task. After 10 s the task is
    // returned anyway, and the caller's range check then fails.
    while (task.scheduledExecutionTime() == 0L && System.currentTimeMillis() < end) Thread.sleep(20)
    return task
}
