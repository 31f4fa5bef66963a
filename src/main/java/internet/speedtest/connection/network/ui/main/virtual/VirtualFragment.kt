/*
 * Drives the VPN start screen: it picks a server, asks for VPN consent, runs an ad step and then
 * starts SpeedVpnService through the ad callbacks. Control runs from startVpn to startVpnService,
 * either directly or through the permission launcher whose RESULT_OK result calls startVpnService,
 * and that method hands VpnAdLoadCallback to the ad request. The callbacks share state through
 * this fragment's public fields: serverConfig supplies the server name, adRewarded chooses between
 * starting the service and resetting the UI, and uiStates drives the bound layout. analytics stays
 * null until initData, so any event logged before then is skipped.
 */
package internet.speedtest.connection.network.ui.main.virtual

import android.content.Intent
import android.net.VpnService
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.fragment.app.LogHelpers

import app.core.AppBridge
import binding.FragmentConfig

import com.zenvivel.rateus.ratingBar.ViewClickRouter
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.virtuallibrary.VirtualLibraryManager
import com.bratalia.virtuallibrary.bean.ServerConfig

import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.CallbackDispatcher

class VirtualFragment : BaseDataBindingFragment() {

    /**
     * startVpnService sets isEnable to false and vpnServiceStatus to true; VpnAdShowCallback sets
     * both back when no reward was recorded.
     */
    class VirtualFragmentUIStates: StateHolder() {
        val isEnable: State<Boolean> = State(true)
        val showPrompt: State<Boolean> = State(false)
        val vpnServiceStatus: State<Boolean> = State(false)
        val vpnServiceName: State<String> = State("")
    }


    /**
     * Obtained through viewModels, so these states live in this fragment's ViewModel store and
     * survive configuration changes.
     */
    val uiStates: VirtualFragmentUIStates by viewModels()
    var analytics: FirebaseAnalytics? = null
    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment is started; its callback calls startVpnService again only on RESULT_OK.
     */
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VpnAdResultListener(this)
    )


    private val startButton by lazy { ClickableView() }
    private val messenger by lazy { appMessenger as AppMessenger }

    var serverConfig: ServerConfig? = null
    /**
     * When true, initView calls startVpn; startVpnService clears it, so each time it is set it
     * triggers at most one start from initView.
     */
    var vpnServiceAdLoadSuccess = false
    /**
     * Cleared in startVpnService and set in VpnAdResultListener.a; VpnAdShowCallback reads it to
     * choose between starting the service and re-enabling the UI.
     */
    var adRewarded = false

    override fun getBindingConfig(): FragmentConfig {
        return FragmentConfig(9, false).apply {
            layoutId = R.layout.fragment_virtual
            addBindingParam(BR.uiStates, uiStates)
            addBindingParam(BR.click, startButton)
        }
    }


    override fun initView() {
        loadServiceConfig()
        // If VpnState.running is set while the status state is false, the prompt is shown and the
        // method returns without starting anything.
        if (com.bumptech.glide.VpnState.running) {
            if (uiStates.vpnServiceStatus.get() == false) {
                uiStates.vpnServiceStatus.set(false)
                uiStates.showPrompt.set(true)
                return
            }
        }
        if (vpnServiceAdLoadSuccess) {
            startVpn()
        }
    }

    override fun initData() {
        analytics = FirebaseAnalytics.getInstance(mActivity)
    }

    override fun initListener() {
        startButton.setOnClickListener(ViewClickRouter(this, 6))
        observeMessages()
    }

    private fun observeMessages() {
        with(messenger) { this@VirtualFragment.observeFragment(CallbackDispatcher(this@VirtualFragment, 1)) }
    }


    fun startVpn() {
        // VpnService.prepare returns null when the app already holds VPN consent; otherwise the
        // returned intent opens the system consent screen, and the result comes back through
        // vpnPermissionLauncher.
        val prepareIntent: Intent? = VpnService.prepare(requireActivity())
        if (prepareIntent == null) {
            startVpnService()
        } else {
            vpnPermissionLauncher.launch(prepareIntent)
        }
    }

    fun startVpnService() {
        // Cleared first so that a later initView does not start the flow a second time.
        vpnServiceAdLoadSuccess = false
        if (serverConfig != null) {
            uiStates.isEnable.set(false)
            uiStates.vpnServiceStatus.set(true)

            analytics?.let { LogHelpers.logEvent(it, "start_vpn_click") }
            // Reset before each ad request so a reward from an earlier attempt cannot start the
            // service for this one.
            adRewarded = false

            // 加载激励广告
            analytics?.let { LogHelpers.logEvent(it, "vpn_rewardedAd_create_load") }

            // VpnAdLoadCallback is passed along with this request; it later attaches
            // VpnAdShowCallback and VpnAdResultListener, both bound to this fragment.
            val adRequest = p1.e(AppBridge(15))
            j2.a_2.a(
                requireActivity(),
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                VpnAdLoadCallback(this)
            )
        } else {
            // With no server, the UI states are left unchanged and only a toast is shown.
            analytics?.let { LogHelpers.logEvent(it, "start_vpn_click_no_service") }
            Toast.makeText(mActivity, getString(R.string.virtual_service_list_null),Toast. LENGTH_SHORT).show()
        }
    }


    private fun loadServiceConfig(){
        // Takes the first configured server; a null list leaves serverConfig null, which makes
        // startVpnService show the no-service toast.
        serverConfig = VirtualLibraryManager.getInstance().getServiceList(mActivity)?.get(0)
        serverConfig?.let {
            uiStates.vpnServiceName.set(it.remarks)
        }
    }
}
