package splashads

import ads.FullScreenAd
import android.app.Activity
import android.util.Log
import internet.speedtest.connection.network.ui.splash.SplashActivity

/**
 * Interstitial load callback of the splash (kind 0) and of FullVideoActivity (kind 1). Kind 0 keeps
 * the ad for the splash tick to show and goes on to MainActivity when none loads; kind 1 shows the
 * ad at once and finishes the screen when none loads.
 */
class SplashAdLoadCallback(private val activity: Activity, private val kind: Int) : b2.b() {
    override fun d(ad: Any?) {
        when (kind) {
            0 -> (activity as SplashActivity).interstitialAd = ad as FullScreenAd
            else -> (ad as b2.a_2).run {
                setShowCallback(SplashAdShowCallback(activity, kind))
                show(activity)
            }
        }
    }

    override fun b(error: p1.h_2) {
        Log.e("SplashAdLoadCallback", error.toString())
        when (kind) {
            0 -> (activity as SplashActivity).proceedToMain()
            else -> activity.finish()
        }
    }
}
