package internet.speedtest.connection.network

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import events.VpnIdle
import internet.speedtest.connection.network.ui.main.MainActivity
import internet.speedtest.connection.network.ui.splash.SplashActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class StartTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start(0)
        server.applySettings()
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the splash with the intent and returns the main screen it goes on to. */
    private fun walk(intent: Intent): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // If the splash has started nothing after these 6 s, next is null and the following line
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * The bottom navigation's selected item is the current tab.
     */
    private fun MainActivity.selectedTab() = findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId

    @Test
    fun coldStartReachesMainWithTheSpeedTab() {
        val app = RuntimeEnvironment.getApplication()
        val main = walk(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(R.id.navigation_speed, main.selectedTab())
    }

    @Test
    fun testDeepLinkSelectsTheSpeedTab() {
        assertEquals(R.id.navigation_speed, walk(Intent(Intent.ACTION_VIEW, Uri.parse("speedtest://test"))).selectedTab())
    }

    @Test
    fun vpnDeepLinkAndTheNotificationExtraSelectTheVpnTab() {
        assertEquals(R.id.navigation_vpn, walk(Intent(Intent.ACTION_VIEW, Uri.parse("speedtest://vpn"))).selectedTab())
        // Built directly, without the splash. An index extra of 2 selects the VPN tab.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("index", 2)).setup().get()
        assertEquals(R.id.navigation_vpn, main.selectedTab())
    }

    @Test
    fun vpnIdleSwitchesToTheVpnTab() {
        val app = RuntimeEnvironment.getApplication()
        val main = walk(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        (main.appMessenger as AppMessenger).dispatch(VpnIdle)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.navigation_vpn, main.selectedTab())
    }
}
