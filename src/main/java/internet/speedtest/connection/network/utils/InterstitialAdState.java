/*
 * Process-wide holder of interstitial ad state, lazily created once and shared by the load and
 * show callbacks.
 */
package internet.speedtest.connection.network.utils;

public final class InterstitialAdState {
    /**
     * volatile makes the double-checked creation publish a fully built instance to threads that
     * read it without the lock.
     */
    public volatile static InterstitialAdState instance = null;

    public b2.a_2 interstitialAd;
    public boolean showing;
    public boolean isLoading;
    public long loadTime;

    /** Double-checked creation under a class lock, so concurrent callers share one instance. */
    public static InterstitialAdState getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdState.class) {
                if (instance == null) {
                    instance = new InterstitialAdState();
                }
            }
        }
        return instance;
    }
}
