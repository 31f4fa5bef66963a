/*
 * Checks that the app-wide AppMessenger delivers a dispatched event to a screen that observes it,
 * and delivers it only once. ObservingActivity registers in initListener and records every event
 * it gets. Two instances must share one messenger; one of them dispatches VpnIdle and the other
 * must receive it, then receive nothing more after going through stop and restart.
 */
package com.vallelia.base

import android.os.Looper
import binding.FragmentConfig
import events.AppEvent
import events.VpnIdle
import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class AppMessengerTest {

    class ObservingActivity : BaseDataBindingActivity() {
        val received = mutableListOf<AppEvent>()

        /**
         * getBindingConfig has to name a layout, and view_item_vpn_select is the one used here.
         */
        override fun getBindingConfig() = FragmentConfig(R.layout.view_item_vpn_select)

        override fun initListener() {
            // Observes with this activity as owner, and appends each event to received.
            with(appMessenger as AppMessenger) { observeActivity { received.add(it) } }
        }
    }

    private fun start() = Robolectric.buildActivity(ObservingActivity::class.java).also {
        // The app theme is set before setup, which builds the views.
        it.get().setTheme(R.style.Theme_IDOSpeedTest)
        it.setup()
    }

    @Test
    fun eventDispatchedOnTheAppMessengerReachesTheObservingScreen() {
        val screen = start()
        val other = start().get()
        // one messenger for the whole app
        assertSame(screen.get().appMessenger, other.appMessenger)

        (other.appMessenger as AppMessenger).dispatch(VpnIdle)
        // Runs the posted work on the main looper so delivery has happened before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<AppEvent>(VpnIdle), screen.get().received)

        // coming back to the screen does not deliver the same event again
        screen.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<AppEvent>(VpnIdle), screen.get().received)
    }
}
