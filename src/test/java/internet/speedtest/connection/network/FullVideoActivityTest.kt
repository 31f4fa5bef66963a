package internet.speedtest.connection.network

import android.os.Looper
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class FullVideoActivityTest {
    @After
    fun resetAds() = MobileAds.testOutcome(false, false)

    @Test
    fun finishesWhenNoAdLoads() {
        val screen = Robolectric.buildActivity(FullVideoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun finishesWhenTheAdIsDismissed() {
        MobileAds.testOutcome(true, false)
        val screen = Robolectric.buildActivity(FullVideoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)

        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
