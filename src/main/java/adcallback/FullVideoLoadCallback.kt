package adcallback

import android.app.Activity
import android.util.Log
import com.google.android.gms.internal.ads.ue0

/**
 * Load callback of FullVideoActivity (kind 1): the ad is shown at once, and the screen finishes
 * when the ad is dismissed, fails to show or fails to load.
 */
class FullVideoLoadCallback(private val activity: Activity, kind: Int) : b2.b() {
    /**
     * A successful load shows the ad at once. The show callback is set before show, so a dismissal
     * or a failed show always reaches it and finishes the screen.
     */
    override fun d(ad: Any?) {
        (ad as b2.a_2).run {
            setShowCallback(object : p1.s_2() {
                override fun a() {
                    activity.finish()
                }

                override fun c(error: ue0) {
                    Log.e("FullVideoActivity", error.toString())
                    activity.finish()
                }
            })
            show(activity)
        }
    }

    /**
     * On a failed load there is no ad to show, so the screen finishes at once and is not left
     * open.
     */
    override fun b(error: p1.h_2) {
        Log.e("FullVideoActivity", error.toString())
        activity.finish()
    }
}
