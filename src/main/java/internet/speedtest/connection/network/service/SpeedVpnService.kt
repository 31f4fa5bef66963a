/*
 * Runs a VPN that carries device traffic through a v2ray core. onStartCommand finds the named
 * server config, generates a v2ray config from it and starts the core loop. establishVpn builds
 * the tun interface and launches the bundled tun2socks binary against the local SOCKS port, and
 * the tun file descriptor is then sent to tun2socks over a unix socket in the files directory.
 * stopVpn tears down in this order: network callback, tun2socks process, v2ray loop, tun
 * interface, and finally the foreground service. tunInterface, process and v2rayPoint are shared
 * by all of these steps.
 */
package internet.speedtest.connection.network.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.fragment.app.LogHelpers

import callbacks.CallbackGroup

import com.google.firebase.analytics.FirebaseAnalytics
import com.bratalia.virtuallibrary.VirtualLibraryManager
import com.bratalia.virtuallibrary.bean.ERoutingMode
import com.bratalia.virtuallibrary.bean.ServerConfig
import com.bratalia.virtuallibrary.util.ConfigGenerator
import com.bratalia.virtuallibrary.util.Result

import events.VpnStopped

import go.Seq

import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import libv2ray.Libv2ray
import libv2ray.V2RayPoint

import internet.speedtest.connection.network.utils.NotificationState

import java.io.File
import java.lang.ref.SoftReference
import java.nio.charset.Charset
import java.util.Timer

class SpeedVpnService : VpnService(), ServiceContract {

    /**
     * Both establishVpn and stopVpn close this inside try/catch, so touching it before the first
     * establish throws UninitializedPropertyAccessException, and that exception is swallowed.
     */
    private lateinit var tunInterface: ParcelFileDescriptor
    /**
     * Set only when tun2socks starts; the destroy call in stopVpn catches the uninitialized case
     * and prints the trace.
     */
    private lateinit var process: Process
    var analytics: FirebaseAnalytics? = null
    /**
     * Created once in onStartCommand, then reused by later start commands.
     */
    private var v2rayPoint: V2RayPoint? = null
    private var serverName: String? = null
    private var serverConfig: ServerConfig? = null
    private var connectJob: Job? = null
    private var socketJob: Job? = null

    /**
     * The tun builder and tun2socks' --tunmtu both use this value, so the two ends agree on packet
     * size.
     */
    private val mtu = 1500
    private val tunAddress = "26.26.26.1"
    private val tunGatewayAddress = "26.26.26.2"
    private val tun2socksLibName = "libtun2socks.so"
    val appMessenger: AppMessenger by lazy {
        ServiceFactory(this, 0).invoke() as AppMessenger
    }

    private fun startTun2socks() {
        val socksPort: Int = ConfigGenerator.SOCKS_PORT
        // The SOCKS port comes from ConfigGenerator, the class that also generates the core
        // config. The relative "sock_path" resolves against the working directory set below, so it
        // matches the absolute path used in startSocketListener.
        val cmd = listOf(
            File(applicationContext.applicationInfo.nativeLibraryDir, tun2socksLibName).absolutePath,
            "--netif-ipaddr", tunGatewayAddress,
            "--netif-netmask", "255.255.255.252",
            "--socks-server-addr", "127.0.0.1:$socksPort",
            "--tunmtu", mtu.toString(),
            "--sock-path", "sock_path",
            "--enable-udprelay",
            "--loglevel", "notice"
        )
        try {
            val proBuilder = ProcessBuilder(cmd)
            // Merges stderr into stdout, so the process has only one output stream.
            proBuilder.redirectErrorStream(true)
            // The working directory is filesDir, so the relative socket path becomes
            // filesDir/sock_path.
            process = proBuilder.directory(applicationContext.filesDir).start()
            // Cancels any earlier waiter, so only one coroutine waits on a tun2socks process.
            if (connectJob?.isActive == true) connectJob?.cancel()
            // waitFor blocks an IO thread until tun2socks exits. Nothing runs after the exit.
            connectJob = CoroutineScope(Dispatchers.IO).launch {
                process.waitFor()
            }
            // Runs only after the process has started, because tun2socks reads the descriptor from
            // this socket.
            startSocketListener()
        } catch (e: Exception) {
            e.printStackTrace()
            analytics?.let { LogHelpers.logEvent(it, "vpn_connected_failed") }
            Toast.makeText(applicationContext, getString(R.string.error_speed), Toast.LENGTH_SHORT).show()
            stopVpn()
        }
    }

    /**
     * Needs tunInterface to be established already. It hands the tun descriptor and the absolute
     * socket path to SocketFdSender, which runs as the coroutine body.
     */
    private fun startSocketListener() {
        val fd = tunInterface.fileDescriptor
        val sockPath = File(applicationContext.filesDir, "sock_path").absolutePath
        // Cancels any earlier sender, so only one is active at a time.
        if (socketJob?.isActive == true) socketJob?.cancel()
        socketJob = CoroutineScope(Dispatchers.IO).launch(
            block = SocketFdSender(this, sockPath, fd)
        )
    }

    fun establishVpn() {
        com.bumptech.glide.VpnState.running = true
        // prepare returns a non-null Intent while the user has not granted VPN consent. In that
        // case nothing is built.
        if (prepare(this) != null) return
        val builder = Builder()
        // The mode is fixed to global proxy, so if the mode values differ, the bypass branch is
        // not taken.
        val routingMode: String = ERoutingMode.GLOBAL_PROXY.value
        builder.setMtu(mtu)
        builder.addAddress(tunAddress, 30)
        if (routingMode == ERoutingMode.BYPASS_LAN.value || routingMode == ERoutingMode.BYPASS_LAN_MAINLAND.value) {
            resources.getStringArray(com.bratalia.virtuallibrary.R.array.bypass_private_ip_address)
                .forEach {
                    val addr = it.split('/')
                    builder.addRoute(addr[0], addr[1].toInt())
                }
        } else {
            builder.addRoute("0.0.0.0", 0)
        }
        builder.addRoute("0.0.0.0", 0)
        // The source is a comma-separated list filtered to IP addresses; here it is the single
        // entry 1.1.1.1.
        var vpnDns = "1.1.1.1".split(",").filter { com.bumptech.glide.AppHelpers.isIpAddress(it) }
        vpnDns.forEach {
            if (com.bumptech.glide.AppHelpers.isIpAddress(it)) builder.addDnsServer(it)
        }
        // The session label is the server remarks, or empty when no config is loaded.
        builder.setSession(serverConfig?.remarks ?: "")
        // Closes a previous tun before a new one is made. On the first call the lateinit throws,
        // and the exception is ignored.
        try {
            this.tunInterface.close()
        } catch (ignored: Exception) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // On Android P and later, the request's callback keeps the VPN's underlying
                // network updated. A failure here is printed but does not stop the setup.
                connectivityManager.requestNetwork(networkRequest, networkCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Marks the VPN as unmetered on Android Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) builder.setMetered(false)
        try {
            // establish returns null when the app is not prepared. The !! turns that into an
            // exception, which the catch below handles with the same teardown as a tun2socks
            // failure.
            this.tunInterface = builder.establish()!!
            startTun2socks()
        } catch (e: Exception) {
            e.printStackTrace()
            analytics?.let { LogHelpers.logEvent(it, "vpn_connected_failed") }
            Toast.makeText(applicationContext, getString(R.string.error_speed), Toast.LENGTH_SHORT).show()
            stopVpn()
        }
    }

    /**
     * Called by stopVpn. onStartCommand also calls it directly when no config matches or the core
     * fails to start; those paths skip the network, process and tun teardown.
     */
    private fun stopService() {
        analytics?.let { LogHelpers.logEvent(it, "vpn_connected_disconnected") }
        // A cancelled java.util.Timer cannot schedule tasks again, so this instance is finished
        // for the service's lifetime.
        timer.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        else
            @Suppress("DEPRECATION")
            stopForeground(true)
        // Tells listeners through AppMessenger that the VPN stopped. This is the first use of
        // appMessenger if nothing used it earlier.
        appMessenger.dispatch(VpnStopped)
        stopSelf()
    }

    fun stopVpn() {
        com.bumptech.glide.VpnState.running = false
        // Unregisters only on P and later, matching the registration in establishVpn. If the
        // callback was never registered, the exception is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (ignored: Exception) {
            }
        }
        try {
            process.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stops the core loop only if it is running.
        if (v2rayPoint!!.isRunning) v2rayPoint!!.stopLoop()
        try {
            tunInterface.close()
        } catch (ignored: Exception) {
        }
        // Clears the soft reference stored in onCreate, so the shared holder no longer reaches
        // this service.
        com.bumptech.glide.VpnState.service?.clear()
        stopService()
    }

    override fun onCreate() {
        super.onCreate()
        analytics = FirebaseAnalytics.getInstance(applicationContext)
        //for v2ray init
        val strictMode = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(strictMode)
        val serviceReference = SoftReference<ServiceContract>(this)
        com.bumptech.glide.VpnState.service = serviceReference
        // Gives the gomobile runtime the application context before Libv2ray is used.
        Seq.setContext((serviceReference.get() as SpeedVpnService?)?.applicationContext)
        // Uses the external "assets" files directory, or the internal "assets" app directory if
        // external storage is unavailable; the value is empty only if the reference was already
        // cleared.
        val assetsDir: String = (serviceReference.get() as SpeedVpnService?)?.let {
            it.getExternalFilesDir("assets")?.absolutePath
                ?: it.getDir("assets", 0).absolutePath
        }.orEmpty()
        // the key is derived from the fixed settings key name, not from the device value
        val androidId = Settings.Secure.ANDROID_ID
        // copyOf(32) pads with zero bytes or truncates to exactly 32 bytes. URL-safe Base64
        // without padding turns those 32 bytes into 43 characters.
        val deviceId = Base64.encodeToString(
            androidId.toByteArray(Charset.forName("UTF-8")).copyOf(32),
            Base64.URL_SAFE or Base64.NO_PADDING
        )
        Libv2ray.initV2Env(assetsDir, deviceId)
        //notification
        val notificationHelper = NotificationState.instance
        val appContext = applicationContext
        // The notification manager is fetched once and then kept in the shared NotificationState.
        if (notificationHelper.notificationManager == null) {
            notificationHelper.notificationManager =
                appContext.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // The notification id is the epoch time in seconds cast to Int, so each onCreate gets a
        // new id.
        notificationHelper.notificationId = (System.currentTimeMillis() / 1000).toInt()
        val notificationBuilder = NotificationCompat.Builder(appContext.applicationContext, "SpeedTestVpnService")
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_not_ic)
            .setTicker("")
            .setContentText("Vpn service is running..")
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
        notificationHelper.notification = notificationBuilder.setAutoCancel(false).build()
        // FLAG_NO_CLEAR stops a clear-all action from dismissing the notification.
        notificationHelper.notification!!.flags = Notification.FLAG_NO_CLEAR
        // On Android 14 and later, the foreground start goes through ForegroundStarter; older
        // versions call startForeground directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            com.google.android.material.badge.ForegroundStarter.startForeground(
                this,
                NotificationState.instance.notificationId,
                NotificationState.instance.notification!!
            )
        } else {
            startForeground(
                NotificationState.instance.notificationId,
                NotificationState.instance.notification
            )
        }
    }

    /**
     * Called when the VPN permission is revoked; it runs the full teardown.
     */
    override fun onRevoke() {
        stopVpn()
    }

    /**
     * A daemon timer, so it does not keep the process alive; stopService cancels it.
     */
    val timer = Timer(true)
    val disconnectTask = DisconnectNotifier(this)

    private val networkRequest: NetworkRequest by lazy {
        com.vallelia.base.LazyValueFactory(2).invoke() as NetworkRequest
    }
    private val connectivityManager: ConnectivityManager by lazy {
        ServiceFactory(this, 1).invoke() as ConnectivityManager
    }
    /**
     * Lazy creation makes registration and unregistration use the same callback instance, which
     * unregisterNetworkCallback requires.
     */
    private val networkCallback: UnderlyingNetworkCallback by lazy {
        ServiceFactory(this, 2).invoke() as UnderlyingNetworkCallback
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs only when the intent carries a serverName; otherwise the command leaves the state
        // unchanged.
        intent?.getStringExtra("serverName")?.let { name ->
            this.serverName = name
            // Takes the first config whose remarks equal the name. A null list or no match leaves
            // serverConfig null and stops the service.
            this.serverConfig = VirtualLibraryManager.getInstance().getServiceList(this)?.find { item ->
                serverName == item.remarks
            }
            if (serverConfig == null) {
                stopService()
            } else {
                if (null == v2rayPoint) {
                    // The second argument is true on Android 7.1 and later.
                    v2rayPoint = Libv2ray.newV2RayPoint(v2rayCallbacks, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                }
                // A start command that arrives while the core is running changes nothing.
                if (!v2rayPoint!!.isRunning) {
                    val config = serverConfig!!
                    // Any missing outbound, missing address, invalid address or exception falls
                    // back to a fresh Result() instead of a generated config.
                    val result = try {
                        val proxyOutbound = config.proxyOutbound
                        if (proxyOutbound == null) {
                            Result()
                        } else {
                            val serverAddress = proxyOutbound.serverAddress
                            if (serverAddress == null) {
                                Result()
                            } else {
                                // a config is only generated for a valid ip or domain
                                val isValidAddress = com.bumptech.glide.AppHelpers.isIpAddressWithPort(serverAddress) || try {
                                    Patterns.WEB_URL.matcher(serverAddress).matches() || URLUtil.isValidUrl(serverAddress)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                }
                                if (isValidAddress) {
                                    ConfigGenerator.generate(this, proxyOutbound, config.remarks)
                                } else {
                                    Log.d("aaaaaa", "$serverAddress is an invalid ip or domain")
                                    Result()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result()
                    }
                    if (result.status && !serverConfig?.outboundBean?.serverAddress?.contains("0.0.0.0")!!) {
                        if (!v2rayPoint!!.isRunning) {
                            // The config text and the domain and port must be set before runLoop,
                            // which starts the core with them.
                            v2rayPoint!!.configureFileContent = result.content
                            v2rayPoint!!.domainName = serverConfig!!.v2rayPointDomainAndPort
                            try {
                                v2rayPoint!!.runLoop(false)
                            } catch (e: Exception) {
                                // If the core fails to start, an analytics event is logged, the
                                // service is stopped and a toast is shown.
                                analytics?.let { LogHelpers.logEvent(it, "vpn_connected_failed") }
                                e.printStackTrace()
                                stopService()
                                Toast.makeText(applicationContext, getString(R.string.error_speed),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
        // Returns the default start mode from VpnService.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Property initializers run during construction, so this is set before onStartCommand passes
     * it to newV2RayPoint, even though it is declared last.
     */
    private val v2rayCallbacks = CallbackGroup(this, 21)
}
