/*
 * SpeedEvent with a nullable test URL and a required, non-null flag string.
 */
package internet.speedtest.connection.network.ui.main.speedtest

data class StartTestAction(val url: String?, val flag: String) : SpeedEvent() {
    override fun toString(): String = "StartTest(url=$url, flag=$flag)"
}
