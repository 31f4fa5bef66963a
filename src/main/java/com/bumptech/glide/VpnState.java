package com.bumptech.glide;

import java.lang.ref.SoftReference;

import internet.speedtest.connection.network.service.ServiceContract;

/**
 * The app's VPN state (not a Glide class): running is set while the tunnel is up, service holds
 * the running SpeedVpnService.
 */
public final class VpnState {
    public static volatile boolean running;
    /**
     * get() may return null once the reference has been cleared.
     */
    public static SoftReference<ServiceContract> service;

    private VpnState() {
    }
}
