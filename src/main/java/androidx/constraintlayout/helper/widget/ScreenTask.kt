package androidx.constraintlayout.helper.widget

import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment
import internet.speedtest.connection.network.ui.splash.SplashActivity
import splashads.SplashAdShowCallback

/**
 * App runnable (not a ConstraintLayout class); kind picks the job. Kind 6 is the splash
 * tick: every 500 ms it shows the interstitial once one has loaded, and after MAX_SPLASH_STEPS ticks
 * without one it goes on to MainActivity. Kind 8 is VirtualFragment's post-connect action, posted
 * 1500 ms after VpnConnected: the connecting view gives way to the connected one.
 */
class ScreenTask(private val target: Any, private val kind: Int) : Runnable {
    /**
     * With the 500 ms interval, 10 ticks give the interstitial about 5 seconds to load before the
     * splash moves on.
     */
    companion object {
        const val MAX_SPLASH_STEPS = 10
    }

    override fun run() {
        when (kind) {
            6 -> {
                val splash = target as SplashActivity
                // A failed load has already gone on to MainActivity.
                if (splash.isFinishing) return
                val ad = splash.interstitialAd
                // loadStep lives on the activity and is raised before the compare, so the tenth
                // tick without an ad goes to MainActivity rather than posting again.
                if (ad != null) {
                    ad.setShowCallback(SplashAdShowCallback(splash))
                    ad.show(splash)
                } else if (++splash.loadStep >= MAX_SPLASH_STEPS) {
                    splash.proceedToMain()
                } else {
                    splash.postDelayed(this, 500L)
                }
            }
            8 -> {
                val fragment = target as VirtualFragment
                // Both states change together, so the connecting view hides in the same step as
                // the prompt appears.
                fragment.uiStates.vpnServiceStatus.set(false)
                fragment.uiStates.showPrompt.set(true)
            }
        }
    }
}
