/*
 * Receives events from observers and updates screen state. MainActivity switches to the VPN tab on
 * VpnIdle. VirtualFragment schedules a task after VpnConnected and resets its switches on
 * VpnStopped. ResultActivity copies a loaded history record into its displayed fields. Only the
 * branch matching kind runs on each call.
 */
package internet.speedtest.connection.network.ui.main

import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment
import internet.speedtest.connection.network.ui.result.ResultActivity
import internet.speedtest.connection.network.ui.result.ResultHistoryEvent
import internet.speedtest.connection.network.ui.result.ResultIntent
import internet.speedtest.connection.network.utils.DateFormats

import app.util.TaskUtils

import events.AppEvent
import events.VpnStopped
import events.VpnConnected
import events.VpnIdle

/**
 * One dispatcher for three observers; kind picks how target and arg are cast: 0 is MainActivity
 * with AppEvent, 1 is VirtualFragment with AppEvent, anything else is ResultActivity with
 * ResultIntent. A wrong pairing throws ClassCastException.
 */
class CallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val event = arg as AppEvent
                val activity = target as MainActivity
                // Other AppEvents are ignored here.
                if (event == VpnIdle) {
                    activity.getUiStates().navigationItem.set(R.id.navigation_vpn)
                }
            }
            1 -> {
                val event = arg as AppEvent
                val fragment = target as VirtualFragment
                when (event) {
                    is VpnConnected -> {
                        // The task is posted 1500 ms after the connect event instead of running at
                        // once.
                        fragment.postDelayed(androidx.constraintlayout.helper.widget.ScreenTask(fragment, 8), 1500L)
                    }
                    is VpnStopped -> {
                        // After a stop the switch is enabled again, the service status reads off
                        // and any prompt is hidden.
                        fragment.uiStates.isEnable.set(true)
                        fragment.uiStates.vpnServiceStatus.set(false)
                        fragment.uiStates.showPrompt.set(false)
                    }
                    else -> {}
                }
            }
            else -> {
                val event = arg as ResultIntent
                val activity = target as ResultActivity
                // Other ResultIntent types leave the screen unchanged.
                if (event is ResultHistoryEvent) {
                    val history = event.history
                    activity.history = history
                    // A null history throws here. Negative numbers mark missing values, so each
                    // such field is skipped and keeps whatever text it had.
                    if (history!!.ping >= 0) {
                        activity.getUiStates().ping.set(history.ping.toString())
                    }
                    if (history.jitter >= 0) {
                        activity.getUiStates().jitter.set(history.jitter.toString())
                    }
                    if (history.loss >= 0) {
                        activity.getUiStates().loss.set(history.loss.toString())
                    }
                    if (history.dSpeed >= 0.0) {
                        activity.getUiStates().downloadSpeed.set(
                            TaskUtils.formatValue(history.dSpeed.toFloat(), activity.unitType)
                        )
                        // serverLocation is built from the rounded download speed times ten, with
                        // a rounded 0 raised to 1: a rounded value of 0 gives "10", and one of 7
                        // gives "70".
                        val roundedSpeed = TaskUtils.formatRounded(history.dSpeed.toFloat(), 1).toInt()
                        activity.getUiStates().serverLocation.set(
                            ((if (roundedSpeed != 0) roundedSpeed else 1) * 10).toString()
                        )
                    }
                    if (history.uSpeed >= 0.0) {
                        activity.getUiStates().uploadSpeed.set(
                            TaskUtils.formatValue(history.uSpeed.toFloat(), activity.unitType)
                        )
                    }
                    activity.getUiStates().netType.set(history.netType)
                    activity.getUiStates().operator.set(history.operator)
                    activity.getUiStates().serverName.set(history.serverName)
                    activity.getUiStates().ipAddress.set(history.ip)
                    // The text fields and the date, formatted with the shared dateTimeFormat, are
                    // set unconditionally, unlike the numeric ones above.
                    activity.getUiStates().date.set(
                        DateFormats.dateTimeFormat.format(history.date.time)
                    )
                }
            }
        }
    }
}
