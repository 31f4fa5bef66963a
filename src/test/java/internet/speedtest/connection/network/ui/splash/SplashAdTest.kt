package internet.speedtest.connection.network.ui.splash

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeNoException
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

private const val PKG = "internet.speedtest.connection.network"

/** SplashActivity is looked up by name: it builds only once MainActivity (with all four tabs) does. */
@RunWith(AppTestRunner::class)
class SplashAdTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start(0)
        server.applySettings()
    }

    @After
    fun stopServer() {
        MobileAds.testOutcome(false, false)
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun startSplash(): Activity {
        val splashClass = try {
            Class.forName("$PKG.ui.splash.SplashActivity") as Class<Activity>
        } catch (e: ClassNotFoundException) {
            assumeNoException(e)
            throw e
        }
        return Robolectric.buildActivity(splashClass).setup().get()
    }

    private fun assertWentToMain(splash: Activity) {
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("$PKG.ui.main.MainActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("isSplash", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedAdGoesOnToMain() {
        val splash = startSplash()
        shadowOf(Looper.getMainLooper()).idle()
        assertWentToMain(splash)
    }

    @Test
    fun shownAdGoesOnToMainWhenDismissed() {
        MobileAds.testOutcome(true, false)
        val splash = startSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(shadowOf(splash).nextStartedActivity)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)

        ad.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertWentToMain(splash)
    }
}
