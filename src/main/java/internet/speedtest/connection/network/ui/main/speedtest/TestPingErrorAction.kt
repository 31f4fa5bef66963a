/*
 * SpeedEvent with an optional error message that defaults to null.
 */
package internet.speedtest.connection.network.ui.main.speedtest

data class TestPingErrorAction(var error: String? = null) : SpeedEvent() {
    override fun toString(): String = "TestPingError(error=$error)"
}
