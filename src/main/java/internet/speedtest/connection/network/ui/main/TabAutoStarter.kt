/*
 * Runs, after a delay, the auto-start asked for by a launch intent: kind 0 starts a speed test,
 * and any other kind starts the VPN.
 */
package internet.speedtest.connection.network.ui.main

import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment

class TabAutoStarter(
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The cast throws if fragmentMap lacks the entry, so this must run after initData.
                val fragment = activity.getUiStates().fragmentMap.get()
                    ?.get(0) as SpeedFragment
                // Starts only when no test is running and the network is available.
                if (!fragment.isTesting() && fragment.uiStates.networkAvailable.get() == true) {
                    fragment.networkChanged = true
                    fragment.startConnecting()
                }
            }
            else -> {
                val fragment = activity.getUiStates().fragmentMap.get()
                    ?.get(2) as VirtualFragment
                // Needs the switch enabled and a server config; the ad-loaded flag is set to true
                // before startVpn is called.
                if (fragment.uiStates.isEnable.get() == true &&
                    fragment.serverConfig != null) {
                    fragment.vpnServiceAdLoadSuccess = true
                    fragment.startVpn()
                }
            }
        }
    }
}
