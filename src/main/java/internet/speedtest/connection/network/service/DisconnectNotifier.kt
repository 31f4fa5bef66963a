/*
 * Shows a notice that the VPN's virtual connection has ended and then stops the VPN; it runs as a
 * java.util.TimerTask. run logs an analytics event and builds the notice. It attaches a
 * PendingIntent that opens MainActivity on the VPN tab and posts the notice through the
 * NotificationManager cached in NotificationState. Last, it calls stopVpn on the service held by
 * VpnState, so the notice is already up, under an id one above NotificationState.notificationId,
 * before the VPN stops.
 */
package internet.speedtest.connection.network.service

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.fragment.app.LogHelpers

import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.MainActivity
import internet.speedtest.connection.network.utils.NotificationState

import java.util.TimerTask

class DisconnectNotifier(val service: SpeedVpnService) : TimerTask() {
    override fun run() {
        // The event is logged only when the service has an analytics object; a null one skips
        // logging and does not affect the notice.
        service.analytics?.let { LogHelpers.logEvent(it, "vpn_disconnected_pop_ups_show") }
        val context = service.applicationContext
        val builder = NotificationCompat.Builder(
            context.applicationContext.applicationContext,
            "DisconnectSpeedTestVpnService"
        )
        val appName = context.getString(R.string.app_name)
        // Auto-cancel removes the notice once it is tapped, and VISIBILITY_SECRET keeps it off a
        // secure lock screen.
        builder.setTicker(appName)
            .setContentText(context.getString(R.string.virtual_connection_disconnected))
            .setSmallIcon(R.drawable.ic_not_ic)
            .setColor(Color.parseColor("#FDBC50"))
            .setShowWhen(false)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)

        val dialogIntent = Intent(
            context.applicationContext.applicationContext,
            MainActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Tab index 2 makes MainActivity.handleIntent select navigation_vpn; NEW_TASK is
            // needed because the activity is started from outside an activity context.
            putExtra(MainActivity.EXTRA_INITIAL_TAB, 2)
        }
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. Below it only FLAG_UPDATE_CURRENT is used, which replaces the extras of an
        // existing intent with request code 0.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From Android 14 the options are passed through allowBackgroundStart and then
                // handed to getActivity as its bundle.
                val options = ActivityOptions.makeBasic()
                androidx.privacysandbox.ads.adservices.measurement.BackgroundStartOptions.allowBackgroundStart(options)
                PendingIntent.getActivity(
                    context.applicationContext.applicationContext, 0, dialogIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    options.toBundle()
                )
            } else {
                PendingIntent.getActivity(
                    context.applicationContext.applicationContext, 0,
                    dialogIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        } else PendingIntent.getActivity(
            context.applicationContext.applicationContext, 0,
            dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(pendingIntent)
        val notificationState = NotificationState.instance
        // The manager is fetched once and kept in NotificationState for later runs.
        if (notificationState.notificationManager == null) {
            notificationState.notificationManager = context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // One above the running notice's id: stopping the service removes that notice by its id,
        // and this one must stay.
        notificationState.notificationManager?.notify(notificationState.notificationId + 1, builder.build())
        (com.bumptech.glide.VpnState.service?.get() as SpeedVpnService?)?.stopVpn()

    }
}
