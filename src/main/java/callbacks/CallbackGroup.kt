package callbacks

import internet.speedtest.connection.network.service.SpeedVpnService
import libv2ray.V2RayVPNServiceSupportsSet

/**
 * The calls the v2ray core makes into the app; kind 21 is SpeedVpnService's: the core's setup
 * builds the tun, and protect keeps the core's own sockets out of the tunnel.
 */
class CallbackGroup(private val target: Any, private val kind: Int) : V2RayVPNServiceSupportsSet {
    /**
     * The cast runs on every access, so target must be a SpeedVpnService whatever kind holds.
     */
    private val service: SpeedVpnService
        get() = target as SpeedVpnService

    /**
     * The conf string is not read; the service builds the tun itself.
     */
    override fun setup(conf: String?): Long {
        service.establishVpn()
        return 0
    }

    /**
     * The core passes the descriptor as a Long, while VpnService.protect takes an Int.
     */
    override fun protect(fd: Long): Boolean = service.protect(fd.toInt())

    override fun prepare(): Long = 0

    override fun onEmitStatus(code: Long, status: String?): Long = 0

    /** stopVpn stops the core, which may call back here: the cleared flag ends that re-entry. */
    override fun shutdown(): Long {
        if (com.bumptech.glide.VpnState.running) service.stopVpn()
        return 0
    }
}
