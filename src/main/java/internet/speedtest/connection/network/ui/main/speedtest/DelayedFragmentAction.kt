package internet.speedtest.connection.network.ui.main.speedtest

import state.SpeedState

/**
 * Runnable posted through postDelayed; action selects the step, and any code outside 0 to 5 clears
 * networkChanged and reconnects.
 */
class DelayedFragmentAction(val fragment: SpeedFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.detectNetworkType()
            1 -> fragment.resetResults()
            2 -> fragment.resetState()
            3 -> {
                // Sets the speed state before showing the gauge, so observers of the flag already
                // see READY.
                fragment.uiStates.testStatus.set(SpeedState.READY)
                fragment.uiStates.showGauge.set(true)
            }

            // Requires a selected server; server!! throws if none was chosen.
            4 -> {
                // Start upload after delay
                fragment.requester.dispatch(StartTestAction(fragment.server!!.url, "upload"))
            }

            5 -> {
                fragment.detectNetworkType()
            }

            else -> {
                // Clear the network-change flag and reconnect
                fragment.networkChanged = false
                fragment.startConnecting()
            }
        }
    }
}
