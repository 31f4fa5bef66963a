/*
 * SpeedEvent wrapping one immutable TestingStatus value, printed by toString as
 * SpeedTestingStatus.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import com.my.speedtestlibrary.models.TestingStatus

data class SpeedTestingStatusAction(val testStatus: TestingStatus) : SpeedEvent() {
    override fun toString(): String = "SpeedTestingStatus(testStatus=$testStatus)"
}
