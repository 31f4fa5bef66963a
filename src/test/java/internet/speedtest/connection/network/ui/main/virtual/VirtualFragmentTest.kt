/*
 * Opens VirtualFragment, looked up by name, in a themed activity after storing one or two servers.
 * The VPN builder and local-socket shadows let SpeedVpnService set up a tun and do its socket
 * handover on the JVM. The tests cover four things: the consent flow, with connect and disconnect
 * shown in the layouts and the foreground notification; the rocket rotation stopping when the
 * connected state ends; an unearned ad reward leaving the VPN off; and a server picked in the
 * dialog becoming the tab's server. mainLooper is a getter, so each use reads the shadow of the
 * current main looper.
 */
package internet.speedtest.connection.network.ui.main.virtual

import android.app.Activity
import android.app.Service
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.service.ShadowLocalSocket
import internet.speedtest.connection.network.service.ShadowVpnBuilder
import internet.speedtest.connection.network.service.appClass
import internet.speedtest.connection.network.service.awaitCutOff
import internet.speedtest.connection.network.service.Tun2socksStandIn
import internet.speedtest.connection.network.service.storeServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class, shadows = [ShadowVpnBuilder::class, ShadowLocalSocket::class])
class VirtualFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    private fun openTab(servers: Int = 1): Pair<AppCompatActivity, Fragment> {
        // storeServers also makes VpnService.prepare report consent as already given, until a test
        // overrides it.
        storeServers(app, servers)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_IDOSpeedTest) }.setup().get()
        val fragment = appClass<Fragment>("ui.main.virtual.VirtualFragment").getDeclaredConstructor().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets the fragment's posted setup finish before the tests read its views.
        mainLooper.idle()
        return activity to fragment
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached.
     */
    private fun Fragment.shown(id: Int) = requireView().findViewById<View>(id)!!.isShown

    @Test
    fun connectThenDisconnectMovesTheStatesAndTheNotification() {
        val (activity, fragment) = openTab()
        assertEquals("Local(1)", fragment.requireView().findViewById<TextView>(R.id.serviceName)!!.text)

        // the system asks for consent first
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        fragment.requireView().findViewById<View>(R.id.start_layout)!!.performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        // prepare is reset to null before the result is delivered, so the code that handles
        // RESULT_OK sees consent as given.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // no rewarded ad could be loaded: the service starts anyway
        mainLooper.idle()
        assertTrue(fragment.shown(R.id.connecting_layout))
        assertFalse(fragment.shown(R.id.start_layout))
        // The started service intent names the stored server, and the next lines start
        // SpeedVpnService with that same intent.
        val start = shadowOf(app).nextStartedService
        assertEquals("Local(1)", start.getStringExtra("serverName"))

        Tun2socksStandIn(app).use { tun2socks ->
            val service = Robolectric.buildService(appClass<Service>("service.SpeedVpnService"), start).create().startCommand(0, 1).get()
            // The first byte the rig reads from the handover socket must be 42.
            assertEquals(42, tun2socks.received.poll(10, TimeUnit.SECONDS))
            // awaitCutOff returns once the disconnect timer has been scheduled, which marks the
            // handover as done.
            awaitCutOff(service)
            // 1.5 s of looper time lets the fragment pick up the connected state before the layout
            // checks.
            mainLooper.idleFor(Duration.ofMillis(1500))

            assertTrue(fragment.shown(R.id.tick_img))
            assertFalse(fragment.shown(R.id.connecting_layout))
            assertEquals("SpeedTestVpnService", shadowOf(service).lastForegroundNotification.channelId)

            // Tapping the tick disconnects, and the service must stop being foreground and remove
            // its notification.
            fragment.requireView().findViewById<View>(R.id.tick_img)!!.performClick()
            mainLooper.idle()

            assertTrue(fragment.shown(R.id.start_layout))
            assertFalse(fragment.shown(R.id.tick_img))
            assertTrue(shadowOf(service).isForegroundStopped)
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            assertTrue(notifications.none { it.channelId == "SpeedTestVpnService" })
        }
    }

    @Test
    fun theRocketStopsTurningWhenTheConnectedStateEnds() {
        val (_, fragment) = openTab()
        // The UI-states object and its getShowPrompt field are reached by reflection through their
        // getters.
        val states = fragment.javaClass.getMethod("getUiStates").invoke(fragment)
        @Suppress("UNCHECKED_CAST")
        val showPrompt = states.javaClass.getMethod("getShowPrompt").invoke(states) as ObservableField<Boolean>
        // the rocket has an id in the layout but none in the given R
        val rocket = fragment.requireView().findViewById<View>(app.resources.getIdentifier("rotating_img", "id", app.packageName))!!
        // frames follow the clock, in steps, so an idle does not run the animations to their end
        ShadowChoreographer.setPaused(true)
        // The lambda advances time in 50 ms steps: idle(500) runs 10 steps and idle(100) runs 2.
        val idle = { ms: Int -> repeat(ms / 50) { mainLooper.idleFor(Duration.ofMillis(50)) } }

        // connected, and told so a second time
        showPrompt.set(true)
        idle(500)
        // ObservableField.set does nothing when the new value equals the current one, so this
        // second true must not disturb the running animation.
        showPrompt.set(true)
        idle(500)
        showPrompt.set(false)
        idle(100)
        // The angle is read 100 ms after the state turns false. Staying the same after another 500
        // ms shows the rotation has stopped, and being above 0 shows it had turned.
        val angle = rocket.rotation
        idle(500)

        assertTrue(angle > 0f)
        assertEquals(angle, rocket.rotation, 0f)
    }

    /** The ads stand-in's switch (com.google.android.gms.ads.MobileAds.testOutcome), by name like the screens. */
    private fun adOutcome(loadSucceeds: Boolean, rewardEarned: Boolean) {
        // The static method is called reflectively with a null receiver and two primitive boolean
        // arguments.
        Class.forName("com.google.android.gms.ads.MobileAds")
            .getMethod("testOutcome", Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .invoke(null, loadSucceeds, rewardEarned)
    }

    @Test
    fun aRewardNotEarnedLeavesTheVpnOff() {
        val (_, fragment) = openTab()
        adOutcome(loadSucceeds = true, rewardEarned = false)
        try {
            fragment.requireView().findViewById<View>(R.id.start_layout)!!.performClick()
            mainLooper.idle()
            // The latest dialog is dismissed without the reward having been earned.
            ShadowDialog.getLatestDialog().dismiss()
            mainLooper.idle()

            // No service may be started, and the tab must stay on its start layout.
            assertNull(shadowOf(app).nextStartedService)
            assertTrue(fragment.shown(R.id.start_layout))
            assertFalse(fragment.shown(R.id.connecting_layout))
        } finally {
            // Ad loading is set back to failing, which is the case where the connect test expects
            // the service to start without an ad.
            adOutcome(loadSucceeds = false, rewardEarned = false)
        }
    }

    @Test
    fun aServerChosenInTheDialogBecomesTheTabsServer() {
        val (_, fragment) = openTab(servers = 2)
        fragment.requireView().findViewById<View>(R.id.service_change_layout)!!.performClick()
        // 300 ms of looper time let the dialog show and load its list.
        mainLooper.idleFor(Duration.ofMillis(300))

        val dialog = fragment.childFragmentManager.findFragmentByTag("SelectVpnServiceDialogFragment") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.data_recyclerView)!!
        // The list is measured and laid out at 1080×1920 by hand, so the RecyclerView binds view
        // holders and findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // Clicking the second row's "layout" view chooses the server with remark "Local(2)".
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout)!!.performClick()
        mainLooper.idle()

        assertEquals("Local(2)", fragment.requireView().findViewById<TextView>(R.id.serviceName)!!.text)
    }
}
