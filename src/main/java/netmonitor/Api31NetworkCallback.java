package netmonitor;

import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

import internet.speedtest.connection.network.ui.main.speedtest.NetworkTypeListener;

/**
 * On Android 12 and later the Wi-Fi name comes with the network's capabilities, once location
 * info is asked for.
 */
public final class Api31NetworkCallback extends DefaultNetworkCallback {

    public Api31NetworkCallback(Context context, NetworkTypeListener listener) {
        // Without this flag the system leaves location-sensitive fields, such as the SSID, out of
        // the capabilities.
        super(context, listener, FLAG_INCLUDE_LOCATION_INFO);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (capabilities.getTransportInfo() instanceof WifiInfo) {
            // getSSID wraps a readable name in double quotes; removing them stores the bare name.
            NetworkMonitor.ssid = ((WifiInfo) capabilities.getTransportInfo()).getSSID().replace("\"", "");
        }
        // The name is stored before super reports the type, so it is already set when the type
        // update runs.
        super.onCapabilitiesChanged(network, capabilities);
    }
}
