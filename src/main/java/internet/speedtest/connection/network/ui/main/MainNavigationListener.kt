/*
 * Handles bottom navigation taps by recording the chosen tab in MainUIStates. Each known item sets
 * tabIndex to its position and navigationItem to its own id, but only when that tab is not already
 * current.
 */
package internet.speedtest.connection.network.ui.main

import android.view.MenuItem

import com.google.android.material.navigation.NavigationBarView

import internet.speedtest.connection.network.R

class MainNavigationListener(
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener {
    /**
     * Returns true only on a change. Tapping the current tab, or an unknown item, returns false,
     * which NavigationBarView takes as not selecting the item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            R.id.navigation_speed -> {
                // Speed is index 0, history 1, vpn 2 and setting 3, matching the keys of
                // fragmentMap.
                if (activity.getUiStates().tabIndex.get() != 0) {
                    activity.getUiStates().tabIndex.set(0)
                    activity.getUiStates().navigationItem.set(R.id.navigation_speed)
                    handled = true
                }
            }
            R.id.navigation_history -> {
                if (activity.getUiStates().tabIndex.get() != 1) {
                    activity.getUiStates().tabIndex.set(1)
                    activity.getUiStates().navigationItem.set(R.id.navigation_history)
                    handled = true
                }
            }
            R.id.navigation_vpn -> {
                if (activity.getUiStates().tabIndex.get() != 2) {
                    activity.getUiStates().tabIndex.set(2)
                    activity.getUiStates().navigationItem.set(R.id.navigation_vpn)
                    handled = true
                }
            }
            R.id.navigation_setting -> {
                if (activity.getUiStates().tabIndex.get() != 3) {
                    activity.getUiStates().tabIndex.set(3)
                    activity.getUiStates().navigationItem.set(R.id.navigation_setting)
                    handled = true
                }
            }
        }
        return handled
    }
}
