package splashads

import android.util.Log
import com.google.android.gms.internal.ads.ue0
import internet.speedtest.connection.network.ui.splash.SplashActivity

/**
 * Show callback of the splash ad: once the ad is dismissed or fails to show, the splash goes on to
 * MainActivity.
 */
class SplashAdShowCallback(private val splash: SplashActivity) : p1.s_2() {
    override fun a() {
        // Dismissal and show failure both lead to proceedToMain.
        splash.proceedToMain()
    }

    /**
     * A show error is only logged and does not stop the move to MainActivity.
     */
    override fun c(error: ue0) {
        Log.e("SplashActivity", error.toString())
        splash.proceedToMain()
    }
}
