/*
 * Starts SpeedVpnService through Robolectric with the server stored by storeServers, then checks
 * how the connection ends in three cases. With the Tun2socksStandIn rig listening, the cut-off
 * TimerTask must be due in about ten minutes. Running that task stops the service and posts a
 * notice that opens MainActivity. With no rig, or a rig that never accepts, the service must stop
 * itself and clear VpnState.running. The shadows in @Config make the VPN builder and local socket
 * work on the JVM.
 */
package internet.speedtest.connection.network.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.bumptech.glide.VpnState
import com.vallelia.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimerTask
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class, shadows = [ShadowVpnBuilder::class, ShadowLocalSocket::class])
class SpeedVpnServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): Service {
        storeServers(app)
        // "Local(1)" is the remark that storeServers gives its first stored server.
        val controller = Robolectric.buildService(appClass<Service>("service.SpeedVpnService"), Intent().putExtra("serverName", "Local(1)"))
        // create() runs onCreate, and startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1.
        return controller.create().startCommand(0, 1).get()
    }

    @Test
    fun tenMinutesAfterConnectingTheNoticeOpensTheVpnTabAndTheTunnelCloses() {
        Tun2socksStandIn(app).use { tun2socks ->
            val service = start()
            // poll waits up to 10 s for the byte the rig's accept thread reads. On a timeout it
            // returns null and the equality fails.
            assertEquals(42, tun2socks.received.poll(10, TimeUnit.SECONDS))
            val cutOff = awaitCutOff(service)
            // This is the time left until the task's next run. For example, a task due 600,000 ms
            // after handover and read 3 s later gives 597,000, which is inside the accepted range.
            val delay = cutOff.scheduledExecutionTime() - System.currentTimeMillis()
            // The lower bound of 9 minutes leaves slack for the time spent between scheduling and
            // reading.
            assertTrue("cut-off in $delay ms", delay in 9 * 60_000L..10 * 60_000L)

            // what the timer runs when the ten minutes are up
            cutOff.run()
            // Idling runs the main-looper work queued by the task before the state checks.
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(VpnState.running)
            // isStoppedBySelf is true only once the service has called stopSelf.
            assertTrue(shadowOf(service).isStoppedBySelf)
            val notice = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .allNotifications.single { it.channelId == "DisconnectSpeedTestVpnService" }
            // savedIntent is the Intent wrapped by the notification's PendingIntent.
            val opened = shadowOf(notice.contentIntent).savedIntent
            assertEquals("internet.speedtest.connection.network.ui.main.MainActivity", opened.component!!.className)
            assertEquals(2, opened.getIntExtra("index", -1))
        }
    }

    @Test
    fun withoutTun2socksTheConnectionIsTornDown() {
        // No rig is set up here, so nothing is linked at sock_path for the service to reach.
        val service = start()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(VpnState.running)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aTun2socksThatNeverTakesTheTunIsGivenUpOn() {
        // With listens = false, the executable is installed but no socket is bound or linked at
        // sock_path.
        Tun2socksStandIn(app, listens = false).use {
            val service = start()
            // The test waits up to 10 s of real time for VpnState.running to drop, sleeping
            // instead of idling the looper. The idle afterwards runs pending main-looper work
            // before the checks.
            val end = System.currentTimeMillis() + 10_000
            while (VpnState.running && System.currentTimeMillis() < end) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(VpnState.running)
            assertTrue(shadowOf(service).isStoppedBySelf)
        }
    }
}
