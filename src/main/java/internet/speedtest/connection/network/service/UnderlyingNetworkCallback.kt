/*
 * Keeps the VPN's underlying network equal to the network granted by the service's request:
 * availability or a capability change sets that single network, and loss clears it to null.
 */
package internet.speedtest.connection.network.service

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class UnderlyingNetworkCallback(private val service: SpeedVpnService): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        service.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        service.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onLost(network: Network) {
        service.setUnderlyingNetworks(null)
    }
}
