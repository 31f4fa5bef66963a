/*
 * SpeedEvent carrying a servers type and an optional ServersResponse, which toString prints under
 * the shorter name GetService.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import com.my.speedtestlibrary.models.ServersResponse

data class GetServiceAction(
    var serversType: String,
    var serversData: ServersResponse?
) : SpeedEvent() {
    override fun toString(): String = "GetService(serversType=$serversType, serversData=$serversData)"
}
