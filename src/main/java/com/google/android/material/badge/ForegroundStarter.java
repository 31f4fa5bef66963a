package com.google.android.material.badge;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

/**
 * App helper (not a Material class): starts the VPN
 * service in the foreground with its special-use type, which API 34 requires.
 */
public final class ForegroundStarter {
    private ForegroundStarter() {
    }

    /**
     * ServiceCompat drops the type below API 29; the special-use type must also be declared for
     * the service in the manifest.
     */
    public static void startForeground(Service service, int id, Notification notification) {
        ServiceCompat.startForeground(service, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }
}
