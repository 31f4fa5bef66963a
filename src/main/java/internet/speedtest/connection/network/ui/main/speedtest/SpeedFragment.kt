/*
 * Runs the speed-test screen. The fragment keeps the view-bound flags and texts in
 * SpeedFragmentUIStates, sends actions to the SpeedRequester view model, and takes events from it
 * and from the app messenger through SpeedEventHandler. On first lazy init it clears the screen,
 * asks for the "premium" server list and loads the unit label. If phone-state permission is
 * already held, it also shows the location tip and starts network-type detection. Newer devices
 * follow the network type through a callback stored in the shared NetworkMonitor.callback, and
 * older ones read it once from the active NetworkInfo; either way it ends up as the networkType
 * label. onDestroy unregisters that callback and cancels any running test and the TaskUtils job.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.util.TaskUtils
import app.util2.ApplicationHolder
import binding.FragmentConfig
import com.zenvivel.rateus.ratingBar.ViewClickRouter
import com.github.mikephil.charting.data.Entry
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.ClickableView
import com.vallelia.base.LazyValueFactory
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.my.speedtestlibrary.models.STProvider
import com.my.speedtestlibrary.models.STServer
import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.bean.TTInfo
import internet.speedtest.connection.network.utils.PreferenceHelper
import netmonitor.Api31NetworkCallback
import netmonitor.DefaultNetworkCallback
import netmonitor.NetworkMonitor
import app.permission.PermissionHelper
import results.ActivityResultHandler
import state.SpeedState

class SpeedFragment : BaseDataBindingFragment() {
    /**
     * Server picked for the test; startConnecting schedules its delayed step only while this is
     * non-null.
     */
    var server: STServer? = null
    var provider: STProvider? = null
    /**
     * onResume reads this flag, clears it first so the refresh runs once, and then rechecks the
     * location tip and location permission.
     */
    var needsLocationRefresh = false
    /**
     * Last download and upload rates in raw form; updateUnits reformats a rate into the chosen
     * unit only when it is not 0.0, so an untested value keeps its current text.
     */
    var downloadRate: Double = 0.0
    var uploadRate: Double = 0.0
    var networkChanged = false
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * configuration changes of its view.
     */
    private val uiStatesLazy: Lazy<SpeedFragmentUIStates> = viewModels()
    private val presenterLazy = lazy(LazyValueFactory(8))
    private val requesterLazy: Lazy<SpeedRequester> = viewModels()
    /**
     * Read in initData, where it is cast to AppMessenger to subscribe this fragment.
     */
    private val messengerLazy = lazy { appMessenger }
    /**
     * Label written by updateNetworkType; it starts as "unknown", and codes that function does not
     * map leave it as it was.
     */
    var networkType = "unknown"
    var analytics: FirebaseAnalytics? = null
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 13)
    )
    val viewClickRouter = ViewClickRouter(this, 4)

    val requester: SpeedRequester
        get() = requesterLazy.value

    val uiStates: SpeedFragmentUIStates
        get() = uiStatesLazy.value

    /**
     * The speed screen's state. The binding shows: isIdle the GO button (a server is ready and no
     * test runs), showGauge the gauge and the cancel button (from the prepare sweep on),
     * isPingDone the download chart and the ping results, downloadStarted the download value,
     * uploadStarted the upload chart and value, showJitter and showLoss the jitter and loss
     * boxes on their own, showLocationTip the location tip row.
     */
    class SpeedFragmentUIStates : StateHolder() {
        val isLoading = State(false)
        val locationTip = State(
            ApplicationHolder.requireApplication().getString(R.string.location_permissions_tip)
        )
        val showLocationTip = State(false)
        val isIdle = State(false)
        val downloadStarted = State(false)
        val uploadStarted = State(false)
        val showLoss = State(false)
        val isPingDone = State(false)
        val isServerSelected = State(false)
        val showJitter = State(false)
        val isCompleted = State(false)
        val showGauge = State(false)
        val testStatus = State(SpeedState.IDLE)
        val downloadEntry = State(Entry())
        val uploadEntry = State(Entry())
        val unitIndex = State(
            (PreferenceHelper.get(ApplicationHolder.requireApplication(), "select_unit", 0) as Number).toInt()
        )
        val unitLabel = State("")
        val downloadText = State("")
        val uploadText = State("")
        val pingText = State("--")
        val jitterText = State("--")
        val lossText = State("--")
        val loadingText = State("Loading...")
        val resultList = State<List<STServer>>(ArrayList())
        val ispText = State(ApplicationHolder.requireApplication().getString(R.string.unknown))
        val ipText = State(ApplicationHolder.requireApplication().getString(R.string.unknown))
        val serverText = State(ApplicationHolder.requireApplication().getString(R.string.unknown))
        val progressValue = State(0f)
        val adInfo = State(TTInfo("ca-app-pub-0000000000000000/0000000000"))
        val networkAvailable = State(false)
        val hasProvider = State(false)
        val requestingPermission = State(false)
    }

    /**
     * True only in the download and upload stages; CONNECT, IDLE and every other SpeedState count
     * as not testing.
     */
    fun isTesting(): Boolean {
        return uiStates.testStatus.get() == SpeedState.RUN_TESTING_DOWNLOAD
                || uiStates.testStatus.get() == SpeedState.RUN_TESTING_UPLOAD
    }

    /**
     * From API 24 the type arrives later, through NetworkTypeListener when the registered callback
     * fires; below that it is worked out at once and passed to updateNetworkType.
     */
    fun detectNetworkType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val previousContext = appContext
            // Any callback left from an earlier call is unregistered and dropped first, so repeated
            // calls do not stack registrations on the shared NetworkMonitor.callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && NetworkMonitor.callback != null) {
                (previousContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .unregisterNetworkCallback(NetworkMonitor.callback!!)
                NetworkMonitor.callback = null
            }
            val context = appContext
            val listener = NetworkTypeListener(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Clearing the cached SSID makes updateNetworkType read it fresh from WifiManager
                // on the next Wi-Fi report.
                NetworkMonitor.ssid = ""
                // Any earlier callback was dropped above, so a new one is built with this
                // fragment's listener.
                if (NetworkMonitor.callback == null) {
                    // From API 31 the callback is Api31NetworkCallback, otherwise
                    // DefaultNetworkCallback; both get this fragment's listener.
                    NetworkMonitor.callback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Api31NetworkCallback(context, listener)
                    } else {
                        DefaultNetworkCallback(context, listener)
                    }
                }
                // A request with several transport types matches a network on any one of them.
                // Wi-Fi Aware and USB are added only from the API levels where those constants
                // exist.
                val request = NetworkRequest.Builder().apply {
                    addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        addTransportType(NetworkCapabilities.TRANSPORT_USB)
                    }
                }.build()
                // registerNetworkCallback only listens for matching networks; it does not ask the
                // system to bring any of them up.
                NetworkMonitor.callback?.let { connMgr.registerNetworkCallback(request, it) }
            }
            // This return keeps the one-shot path below limited to devices before API 24.
            return
        }

        // Older devices read the type once from the active network info
        val connMgr = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeInfo = connMgr?.activeNetworkInfo
        // The result is 0 when there is no connection manager or no available active network.
        // updateNetworkType leaves 0 unmapped, so the earlier label stays. A Wi-Fi entry that is
        // CONNECTED or CONNECTING wins over mobile and gives TYPE_WIFI, which is 1, so the label
        // becomes "Wifi-...".
        val type = if (connMgr != null && activeInfo != null && activeInfo.isAvailable) {
            val wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val wifiState = wifiInfo?.state
            if (wifiInfo != null && wifiState != null && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                ConnectivityManager.TYPE_WIFI
            } else {
                val mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                val mobileState = mobileInfo?.state
                val subtypeName = mobileInfo?.subtypeName
                // The mobile entry's state decides whether a generation is looked up, but the
                // generation itself comes from the active network's subtype.
                if (mobileInfo != null && mobileState != null && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                    // Mobile subtype mapped to its generation: 2 = 2G, 3 = 3G, 4 = 4G, 5 = 5G
                    when (activeInfo.subtype) {
                        // LTE is the only type mapped to 4 and NR the only one mapped to 5;
                        // any code not listed falls back to the subtype name and otherwise to -1.
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> 2
                        TelephonyManager.NETWORK_TYPE_LTE -> 4
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> 3
                        TelephonyManager.NETWORK_TYPE_NR -> 5
                        else -> {
                            // In Kotlin, equals on a null subtypeName returns false, so a missing
                            // name gives -1. An unlisted code whose name is "WCDMA" gives 3, and
                            // "Mobile-3G".
                            if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                || subtypeName.equals("WCDMA", ignoreCase = true)
                                || subtypeName.equals("CDMA2000", ignoreCase = true)
                            ) {
                                3
                            } else {
                                -1
                            }
                        }
                    }
                } else {
                    -1
                }
            }
        } else {
            0
        }
        updateNetworkType(type)
    }

    /**
     * Turns a numeric type code into the networkType label. Codes such as 0 or 10, and any other
     * code not listed, keep the current label.
     */
    fun updateNetworkType(netType: Int) {
        networkType = when (netType) {
            -2 -> "Mobilenetwork"
            -1 -> "unknown"
            1 -> when {
                // While the location tip is shown, the SSID is not read and the label is plain
                // "Wifi".
                uiStates.showLocationTip.get() == true -> "Wifi"
                else -> {
                    val context = appContext
                    val name = try {
                        if (PermissionHelper.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // The cached SSID is reused unless it is empty or the placeholder
                            // "<unknown ssid>". In that case WifiManager is asked again and the
                            // quotes are stripped, so "\"Home\"" becomes Home and the label
                            // Wifi-Home.
                            if (NetworkMonitor.ssid.isEmpty() || !(NetworkMonitor.ssid != "<unknown ssid>")) {
                                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                // The new value is stored even when it is the placeholder, so the
                                // next call asks WifiManager again, while this label falls back to
                                // unknown.
                                NetworkMonitor.ssid = wifiManager.connectionInfo.ssid.replace("\"", "")
                                if (NetworkMonitor.ssid != "<unknown ssid>") NetworkMonitor.ssid else "unknown"
                            } else {
                                NetworkMonitor.ssid
                            }
                        } else "unknown"
                    } catch (e: Exception) {
                        // Any exception while reading the SSID gives the label "Wifi-unknown" and
                        // leaves the cache as it was.
                        e.printStackTrace()
                        "unknown"
                    }
                    "Wifi-$name"
                }
            }
            2 -> "Mobile-2G"
            3 -> "Mobile-3G"
            4 -> "Mobile-4G"
            5 -> "Mobile-5G"
            6 -> "Mobile-Bluetooth"
            7 -> "Mobile-Ethernet"
            8 -> "Mobile-Vpn"
            9 -> "Mobile-WIFI_AWARE"
            11 -> "Mobile-USB"
            else -> networkType
        }
    }

    override fun initLazy() {
        // resetState runs first, so the server request goes out whatever the permission state. The
        // branch below then decides whether network detection starts now or after the permission
        // result.
        resetState()
        updateUnits()
        if (PermissionHelper.isGranted(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
            updateLocationTip()
            detectNetworkType()
        } else {
            PermissionHelper(activity).apply {
                addPermissions(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                // When phone-state permission is missing, the location tip and network detection
                // are left to NetworkTypeListener after the permission result.
                request(NetworkTypeListener(this@SpeedFragment))
            }
        }
    }

    override fun initView() {
        analytics = FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * If the location permission check fails, coarse and fine location are requested with
     * LocationPermissionListener handling the result; otherwise DelayedFragmentAction runs after
     * one second.
     */
    fun ensureLocationPermission() {
        if (!PermissionHelper.isGranted(appContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionHelper(activity).apply {
                addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                request(LocationPermissionListener(this@SpeedFragment))
            }
        } else {
            postDelayed(DelayedFragmentAction(this, 0), 1000L)
        }
    }

    /**
     * Acts only when the active network is connected Wi-Fi or Ethernet. If the connection manager,
     * the active network or its type is missing, or the network is of another kind, it returns and
     * the tip keeps its current state.
     */
    fun updateLocationTip() {
        val context = appContext
        val networkInfo: NetworkInfo?
        synchronized(NetworkMonitor::class.java) {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
            networkInfo = connMgr.activeNetworkInfo
            val netType = networkInfo?.type ?: return
            if (netType != ConnectivityManager.TYPE_WIFI && netType != ConnectivityManager.TYPE_ETHERNET) return
        }

        if (networkInfo?.isConnected == true) {
            val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // GPS off is checked first, so it shows the "open location" text even when permission
            // is also missing. The permission text shows only with GPS on, and the tip is hidden
            // only when both checks pass.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                uiStates.locationTip.set(getString(R.string.location_open_tip))
                uiStates.showLocationTip.set(true)
            } else if (!PermissionHelper.isGranted(appContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                uiStates.locationTip.set(getString(R.string.location_permissions_tip))
                uiStates.showLocationTip.set(true)
            } else {
                uiStates.showLocationTip.set(false)
            }
        }
    }

    override fun getBindingConfig(): FragmentConfig {
        return FragmentConfig(9, false).apply {
            layoutId = R.layout.fragment_speed
            // presenterLazy builds the presenter once, so the instance bound here as the click
            // target is the same one that gets the click router in initListener.
            addBindingParam(BR.click, presenterLazy.value as ClickableView)
            addBindingParam(BR.uiStates, uiStates)
            addBindingParam(BR.listener, SpeedGaugeListener(this@SpeedFragment))
        }
    }

    override fun initListener() {
        (presenterLazy.value as ClickableView).setOnClickListener(viewClickRouter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // GO is hidden first. The shared callback is then dropped, as in detectNetworkType, so it
        // does not outlive this fragment.
        uiStates.isIdle.set(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val context = appContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && NetworkMonitor.callback != null) {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .unregisterNetworkCallback(NetworkMonitor.callback!!)
                NetworkMonitor.callback = null
            }
        }
        // Any ping, download or upload still running is cancelled through the requester, and the
        // TaskUtils job only if it is still active.
        requester.dispatch(CanceledTesting())
        val job = TaskUtils.job
        if (job != null && job.isActive) {
            TaskUtils.job?.cancel(null)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics?.let { androidx.fragment.app.LogHelpers.logEvent(it, "home_show") }
        if (needsLocationRefresh) {
            needsLocationRefresh = false
            updateLocationTip()
            ensureLocationPermission()
        }
    }

    override fun initData() {
        // Subscribes this fragment to events from the app messenger and from the requester, each
        // through its own SpeedEventHandler bound to this fragment.
        with(messengerLazy.value as AppMessenger) { observeFragment(SpeedEventHandler(this@SpeedFragment, 0)) }
        with(requester) { observeFragment(SpeedEventHandler(this@SpeedFragment, 1)) }
    }

    fun resetState() {
        // Hides GO, the gauge and the jitter and loss boxes before the server list is requested,
        // so nothing can be started against a stale server.
        with(uiStates) {
            showJitter.set(false)
            showLoss.set(false)
            isIdle.set(false)
            showGauge.set(false)
        }
        requester.dispatch(GetServiceAction("premium", null))
    }

    fun startConnecting() {
        // Sets the status to CONNECT and hides GO. The next step is posted 1.5 s later only when a
        // server is set; with none, nothing more is scheduled.
        uiStates.testStatus.set(SpeedState.CONNECT)
        uiStates.isIdle.set(false)
        server?.let {
            postDelayed(DelayedFragmentAction(this, 3), 1500L)
        }
    }

    fun resetResults() {
        // Cancels any running test, then puts every flag back to the idle layout with GO shown and
        // ping, jitter and loss back to "--". The download and upload texts and rates are not
        // cleared here.
        requester.dispatch(CanceledTesting())
        uiStates.progressValue.set(0f)
        uiStates.isLoading.set(false)
        uiStates.isIdle.set(true)
        uiStates.downloadStarted.set(false)
        uiStates.uploadStarted.set(false)
        uiStates.showGauge.set(false)
        uiStates.isPingDone.set(false)
        uiStates.isServerSelected.set(false)
        uiStates.testStatus.set(SpeedState.IDLE)
        uiStates.pingText.set("--")
        uiStates.jitterText.set("--")
        uiStates.lossText.set("--")
    }

    fun updateUnits() {
        // Reads "select_unit" from preferences again. Index 0 gives the Mbps label, 1 the MB label
        // and any other value the KB label. With index 1 and downloadRate 12.5, the download text
        // becomes TaskUtils.formatRounded(12.5f, 1).
        uiStates.unitIndex.set((PreferenceHelper.get(ApplicationHolder.requireApplication(), "select_unit", 0) as Number).toInt())
        when (uiStates.unitIndex.get()) {
            0 -> uiStates.unitLabel.set(getString(R.string.unit_mbps))
            1 -> uiStates.unitLabel.set(getString(R.string.unit_mb))
            else -> uiStates.unitLabel.set(getString(R.string.unit_kb))
        }
        if (downloadRate != 0.0) uiStates.downloadText.set(TaskUtils.formatRounded(downloadRate.toFloat(), uiStates.unitIndex.get()!!))
        if (uploadRate != 0.0) uiStates.uploadText.set(TaskUtils.formatRounded(uploadRate.toFloat(), uiStates.unitIndex.get()!!))
    }
}
