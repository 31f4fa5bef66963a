package internet.speedtest.connection.network.utils;

/**
 * Shared interstitial state; the ad and its flags are plain fields that are not volatile, only the
 * instance reference is.
 */
public final class InterstitialAdState {
    public volatile static InterstitialAdState instance = null;

    public b2.a_2 ad;
    public boolean showing;
    public boolean loading;
    public long loadTime;
}
