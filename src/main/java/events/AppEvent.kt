package events

/**
 * Events sent app-wide through AppMessenger.
 */
sealed class AppEvent

/** The VPN is idle; the main screen opens the VPN tab. */
object VpnIdle : AppEvent()

/** The VPN connection is up. */
object VpnConnected : AppEvent()

/** The VPN connection was stopped. */
object VpnStopped : AppEvent()

/** The speed unit was changed in the settings (or the rate dialog is due). */
object ShowRateDialogEvent : AppEvent()
