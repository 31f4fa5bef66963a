/*
 * Receives the outcome of the ad request made in VirtualFragment.startVpnService. d attaches a
 * VpnAdShowCallback to the received object and calls its b with the activity and a
 * VpnAdResultListener, so the later steps reach the same fragment. b logs the failure and still
 * starts SpeedVpnService with the server's remarks, so a failed load does not block the VPN.
 */
package internet.speedtest.connection.network.ui.main.virtual

import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.fragment.app.LogHelpers
import androidx.webkit.internal.NotificationChannels

import com.google.android.gms.internal.ads.hq

import internet.speedtest.connection.network.service.SpeedVpnService

class VpnAdLoadCallback(private val fragment: VirtualFragment): b2.b() {
    override fun d(ad: Any) {
        (ad as j2.a_2).apply {
            fragment.analytics?.let { LogHelpers.logEvent(it, "vpn_rewardedAd_load") }

            (this as hq).c.c = VpnAdShowCallback(fragment)

            b(fragment.requireActivity(), VpnAdResultListener(fragment))
        }
    }

    override fun b(error: p1.h_2) {
        fragment.analytics?.let { LogHelpers.logEvent(it, "vpn_rewardedAd_load_failed") }
        Log.e("VirtualFragment", error.toString())
        val context = fragment.requireActivity()
        val intent = Intent(context.applicationContext, SpeedVpnService::class.java).apply {
            // serverConfig is non-null here because startVpnService only makes the request when a
            // server is set.
            putExtra("serverName",fragment.serverConfig!!.remarks)
        }
        if (Build.VERSION.SDK_INT > 25) {
            NotificationChannels.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }
}
