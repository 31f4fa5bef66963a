/*
 * Passes upload test callbacks to SpeedRequester.emitState. An error becomes a TestingStatus.Error
 * status, while status changes and progress points are wrapped unchanged as
 * SpeedTestingStatusAction and TestProgress.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import com.my.speedtestlibrary.UploadTestListener
import com.my.speedtestlibrary.models.TestingStatus

class UploadTestReporter(val requester: SpeedRequester) : UploadTestListener {
    override fun onError(msg: String) {
        requester.emitState(SpeedTestingStatusAction(TestingStatus.Error(msg)))
    }

    override fun statusChanged(status: TestingStatus) {
        requester.emitState(SpeedTestingStatusAction(status))
    }

    override fun progressChanged(x: Float, y: Float) {
        requester.emitState(TestProgress(x, y))
    }
}
