package events

/**
 * Events sent app-wide through AppMessenger.
 */
sealed class SpeedEvent

/** The VPN is idle; the main screen opens the VPN tab. */
object VpnIdle : SpeedEvent()

/** The VPN connection is up. */
object SpeedEventFinished : SpeedEvent()

/** The VPN connection was stopped. */
object SpeedEventCancelled : SpeedEvent()

/** The speed unit was changed in the settings (or the rate dialog is due). */
object ShowRateDialogEvent : SpeedEvent()
