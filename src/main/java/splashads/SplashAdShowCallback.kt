package splashads

import android.app.Activity
import android.util.Log
import com.google.android.gms.internal.ads.ue0
import internet.speedtest.connection.network.ui.splash.SplashActivity

/**
 * Show callback of the splash ad (kind 0) and the return-to-foreground ad (kind 1): once the ad is
 * dismissed or fails to show, the splash goes on to MainActivity and FullVideoActivity finishes.
 */
class SplashAdShowCallback(private val activity: Activity, private val kind: Int) : p1.s_2() {
    override fun a() {
        leave()
    }

    override fun c(error: ue0) {
        Log.e("SplashAdShowCallback", error.toString())
        leave()
    }

    private fun leave() {
        when (kind) {
            0 -> (activity as SplashActivity).proceedToMain()
            else -> activity.finish()
        }
    }
}
