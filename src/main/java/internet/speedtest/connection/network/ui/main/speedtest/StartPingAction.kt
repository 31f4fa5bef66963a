/*
 * SpeedEvent naming an optional ping target URL, which is null when built without arguments.
 */
package internet.speedtest.connection.network.ui.main.speedtest

data class StartPingAction(var url: String? = null) : SpeedEvent() {
    override fun toString(): String = "StartPing(url=$url)"
}
