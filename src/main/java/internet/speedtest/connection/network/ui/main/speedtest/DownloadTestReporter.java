/*
 * Passes download errors from the speed-test library on to SpeedRequester by wrapping the message
 * in a TestingStatus.Error and emitting it through a SpeedTestingStatusAction.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

import com.my.speedtestlibrary.DownloadTestListener;
import com.my.speedtestlibrary.models.TestingStatus;

public final class DownloadTestReporter implements DownloadTestListener {
    public final SpeedRequester requester;

    public DownloadTestReporter(SpeedRequester speedRequester) {
        this.requester = speedRequester;
    }

    @Override
    public final void onError(String message) {
        this.requester.emitState(new SpeedTestingStatusAction(new TestingStatus.Error(message)));
    }
}
