package internet.speedtest.connection.network

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.Shadows.shadowOf

private const val PKG = "internet.speedtest.connection.network"

@RunWith(AppTestRunner::class)
class AppForegroundTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val MAIN = "$PKG.ui.main.MainActivity"

    /** Stops the process, moves the stop [gapMs] back, starts it again with [top] on top. */
    private fun returnAfter(gapMs: Long, top: String?): Intent? {
        val owner = ProcessLifecycleOwner.get()
        app.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        app.lastStopTime -= gapMs
        app.topActivityClassName = top
        shadowOf(app).clearNextStartedActivities()
        app.onStateChanged(owner, Lifecycle.Event.ON_START)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun firstStartShowsNoAd() {
        app.isFirstLaunch = true
        assertNull(returnAfter(61_000, MAIN))
        assertFalse(app.isFirstLaunch)
    }

    @Test
    fun returnAfterAMinuteShowsTheAd() {
        app.isFirstLaunch = false
        val intent = returnAfter(61_000, MAIN)!!
        assertEquals(FullVideoActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    @Test
    fun shortGapShowsNoAd() {
        app.isFirstLaunch = false
        assertNull(returnAfter(5_000, MAIN))
    }

    @Test
    fun excludedActivitiesShowNoAd() {
        app.isFirstLaunch = false
        for (top in listOf("$PKG.ui.splash.SplashActivity", FullVideoActivity::class.java.name,
                "com.google.android.gms.ads.AdActivity")) {
            assertNull(top, returnAfter(61_000, top))
        }
    }
}
