/*
 * Inflates activity_main through data binding inside a themed host activity, binds a new
 * MainActivity.MainUIStates and checks that the bottom navigation follows its navigationItem.
 * executePendingBindings is called after each change because data binding otherwise applies
 * changes later, on a following frame.
 */
package internet.speedtest.connection.network.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class ActivityMainBindingTest {
    @Test
    fun stateChangeShowsInTheBoundView() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup creates the window and its views.
        host.get().setTheme(R.style.Theme_IDOSpeedTest)
        val activity = host.setup().get()
        val binding: ActivityMainBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main, null, false)
        val states = MainActivity.MainUIStates()
        binding.setVariable(BR.uiStates, states)
        binding.executePendingBindings()
        // A new MainUIStates selects the speed tab.
        assertEquals(R.id.navigation_speed, binding.bottomNavigation.selectedItemId)
        // the one-time set-up ran
        assertFalse(binding.viewPager.isUserInputEnabled)

        // Setting the observable field and executing the bindings again moves the selection to the
        // history tab.
        states.navigationItem.set(R.id.navigation_history)
        binding.executePendingBindings()
        assertEquals(R.id.navigation_history, binding.bottomNavigation.selectedItemId)
    }
}
