package androidx.webkit.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * The app's notification channels (API 26+): "SpeedTestVpnService" for the running VPN and
 * "DisconnectSpeedTestVpnService" for the disconnect notice.
 */
public final class NotificationChannels {
    public static final String VPN_CHANNEL_ID = "SpeedTestVpnService";
    public static final String DISCONNECT_CHANNEL_ID = "DisconnectSpeedTestVpnService";

    private NotificationChannels() {
    }

    /** The VPN channel, or null when it was not created yet. */
    public static NotificationChannel vpnChannel(NotificationManager manager) {
        // The channel is looked up by its id, which is also its visible name.
        return manager.getNotificationChannel(VPN_CHANNEL_ID);
    }

    /** The disconnect channel, or null when it was not created yet. */
    public static NotificationChannel disconnectChannel(NotificationManager manager) {
        return manager.getNotificationChannel(DISCONNECT_CHANNEL_ID);
    }

    /** A new VPN channel: the ongoing notification makes no sound. */
    public static NotificationChannel newVpnChannel() {
        // The id doubles as the user-visible channel name.
        return new NotificationChannel(VPN_CHANNEL_ID, VPN_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
    }

    /** A new disconnect channel. */
    public static NotificationChannel newDisconnectChannel() {
        // High importance lets the disconnect notice make a sound and pop up on screen.
        return new NotificationChannel(DISCONNECT_CHANNEL_ID, DISCONNECT_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setLightColor(NotificationChannel channel) {
        // Channel settings are fixed once the channel is created, so this must be called before
        // createNotificationChannel.
        channel.setLightColor(Color.DKGRAY);
    }

    public static void setPrivateOnLockscreen(NotificationChannel channel) {
        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    /** Starts a service that will call startForeground (startForegroundService from API 26). */
    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground within the system's time limit, or the
        // system raises an error for the app.
        ContextCompat.startForegroundService(context, intent);
    }
}
