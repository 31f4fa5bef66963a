/*
 * Takes the server chosen by the fastest-server search, stores it on the fragment and raises the
 * selection flags; a null sponsor leaves serverText as it was.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import com.my.speedtestlibrary.models.STServer
import internet.speedtest.connection.network.utils.ServerSelectListener

class ServerSelectionListener(val fragment: SpeedFragment, val autoStart: Boolean) :
    ServerSelectListener {
    override fun onServerSelected(server: STServer) {
        // isServerSelected mirrors autoStart, while isIdle (ready to start) is always raised.
        fragment.uiStates.isServerSelected.set(autoStart)
        fragment.uiStates.isIdle.set(true)
        fragment.server = server
        server.sponsor?.let {
            fragment.uiStates.serverText.set(it)
        }
        // Code 6 reaches DelayedFragmentAction's default branch, which clears networkChanged and
        // reconnects 500 ms later.
        if (fragment.networkChanged) {
            fragment.postDelayed(DelayedFragmentAction(fragment, 6), 500L)
        }
    }

}
