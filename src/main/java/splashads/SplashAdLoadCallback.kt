package splashads

import ads.FullScreenAd
import android.util.Log
import internet.speedtest.connection.network.ui.splash.SplashActivity

/**
 * Load callback of the splash (kind 0): a loaded ad is kept for the splash tick to show; when none
 * loads the splash goes on to MainActivity.
 */
class SplashAdLoadCallback(private val splash: SplashActivity, kind: Int) : b2.b() {
    override fun d(ad: Any?) {
        // Throws unless the ad is a FullScreenAd. The ad is only stored here; the splash tick
        // shows it later.
        splash.interstitialAd = ad as FullScreenAd
    }

    override fun b(error: p1.h_2) {
        Log.e("SplashActivity", error.toString())
        // A load failure is only logged; the user still reaches MainActivity.
        splash.proceedToMain()
    }
}
