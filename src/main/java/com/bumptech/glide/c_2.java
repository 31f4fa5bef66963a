package com.bumptech.glide;

import java.lang.ref.SoftReference;

import internet.speedtest.connection.network.service.ServiceContract;

/**
 * The app's VPN state under this name (not a Glide class): a is set while the tunnel is up, b holds
 * the running SpeedVpnService.
 */
public final class c_2 {
    public static volatile boolean a;
    public static SoftReference<ServiceContract> b;

    private c_2() {
    }
}
