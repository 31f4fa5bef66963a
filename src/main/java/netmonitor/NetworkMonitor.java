package netmonitor;

import android.net.ConnectivityManager;

/**
 * The network callback the speed screen registered, and the Wi-Fi name last read.
 */
public final class NetworkMonitor {
    public static ConnectivityManager.NetworkCallback callback;
    /**
     * Starts empty rather than null, so readers get a string before any Wi-Fi name is read.
     */
    public static String ssid = "";
}
