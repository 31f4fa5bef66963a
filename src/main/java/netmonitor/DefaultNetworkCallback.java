/*
 * Turns ConnectivityManager callbacks into an availability flag and a network-type code for the
 * speed screen's listener. onCapabilitiesChanged marks the network available and pushes the code
 * that type picks. onLost marks it unavailable and pushes -1. type tests transports in a fixed
 * order and hands cellular to mobileGeneration, which maps TelephonyManager's data network type to
 * a generation. Subclasses share context and listener, and can pass callback flags through the
 * protected constructor.
 */
package netmonitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import internet.speedtest.connection.network.ui.main.speedtest.NetworkTypeListener;

/**
 * Tells the speed screen whether a network is up and of which kind: 1 Wi-Fi, 2 to 5 the mobile
 * generation (-2 when it can't be read), 6 Bluetooth, 7 Ethernet, 8 VPN, 9 Wi-Fi Aware, 11 USB,
 * -1 none.
 */
public class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    protected final Context context;
    protected final NetworkTypeListener listener;

    public DefaultNetworkCallback(Context context, NetworkTypeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The flags go to the NetworkCallback(int) constructor, which Android 12 added;
     * Api31NetworkCallback passes FLAG_INCLUDE_LOCATION_INFO through it.
     */
    protected DefaultNetworkCallback(Context context, NetworkTypeListener listener, int flags) {
        super(flags);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Any capabilities change counts as the network being up, even when type finds no listed
        // transport and reports -1.
        listener.fragment.getUiStates().getNetworkAvailable().set(true);
        listener.updateNetworkType(type(capabilities));
    }

    @Override
    public void onLost(Network network) {
        listener.fragment.getUiStates().getNetworkAvailable().set(false);
        listener.updateNetworkType(-1);
    }

    /**
     * The first matching transport wins, so a network that has both the VPN and the Wi-Fi
     * transport reports 8, not 1. Code 10 is never returned.
     */
    protected int type(NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return 8;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 1;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return mobileGeneration();
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) return 6;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return 7;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) return 9;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)) return 11;
        return -1;
    }

    // The data network type needs READ_PHONE_STATE; without it the generation is unknown.
    private int mobileGeneration() {
        int networkType;
        try {
            networkType = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataNetworkType();
        } catch (SecurityException e) {
            // A missing permission and an unlisted network type both end as -2, so the listener
            // can't tell them apart.
            return -2;
        }
        // For example, NETWORK_TYPE_HSPAP falls in the group that gives 3, while types that are
        // not listed, such as NETWORK_TYPE_UNKNOWN or NETWORK_TYPE_IWLAN, reach default and give
        // -2.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE: case TelephonyManager.NETWORK_TYPE_CDMA: case TelephonyManager.NETWORK_TYPE_1xRTT: case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS: case TelephonyManager.NETWORK_TYPE_EVDO_0: case TelephonyManager.NETWORK_TYPE_EVDO_A: case TelephonyManager.NETWORK_TYPE_HSDPA: case TelephonyManager.NETWORK_TYPE_HSUPA: case TelephonyManager.NETWORK_TYPE_HSPA: case TelephonyManager.NETWORK_TYPE_EVDO_B: case TelephonyManager.NETWORK_TYPE_EHRPD: case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return -2;
        }
    }
}
