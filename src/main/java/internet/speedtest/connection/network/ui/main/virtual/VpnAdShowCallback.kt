/*
 * Handles the later stages of the ad step for VirtualFragment. a starts SpeedVpnService with the
 * server's remarks only when adRewarded has been set; otherwise it re-enables the start control. c
 * starts the service whatever happens, and e only logs an event.
 */
package internet.speedtest.connection.network.ui.main.virtual

import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.fragment.app.LogHelpers
import androidx.webkit.internal.NotificationChannels

import com.google.android.gms.internal.ads.ue0

import internet.speedtest.connection.network.service.SpeedVpnService

import p1.s_2

class VpnAdShowCallback(private val fragment: VirtualFragment): s_2() {
    override fun a() {
        // adRewarded was reset to false in startVpnService, so only a reward recorded during this
        // attempt passes this check.
        if (fragment.adRewarded){
            val context = fragment.requireActivity()
            val intent = Intent(context.applicationContext, SpeedVpnService::class.java).apply {
                this.putExtra("serverName",fragment.serverConfig!!.remarks)
            }
            // On API 26 and above, NotificationChannels.startForegroundService is used instead of a plain startService call.
            if (Build.VERSION.SDK_INT > 25) {
                NotificationChannels.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }
        }else{
            // Reverts the two states that startVpnService changed, so the user can try again.
            fragment.uiStates.isEnable.set(true)
            fragment.uiStates.vpnServiceStatus.set(false)
        }
    }

    override fun e() {
        fragment.analytics?.let { LogHelpers.logEvent(it, "vpn_rewardedAd_show") }
    }

    override fun c(error: ue0) {
        // Like the error path in VpnAdLoadCallback, this error still starts the service instead of
        // leaving the UI stuck in its started state.
        Log.e("VirtualFragment", error.toString())
        val context = fragment.requireActivity()
        val intent = Intent(context.applicationContext, SpeedVpnService::class.java).apply {
            putExtra("serverName",fragment.serverConfig!!.remarks)
        }
        if (Build.VERSION.SDK_INT > 25) {
            NotificationChannels.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }
}
