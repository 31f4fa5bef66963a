/*
 * Runs the speed-test work behind the speed screen as an MVI view model. onEvent takes each
 * SpeedEvent and does one of five things: loads a server list, starts a ping, download or upload
 * test on an IO coroutine, cancels running tests, or saves history. Results come back through
 * reporter objects bound to this requester and reach observers through emitState. Download and
 * upload tests share class-level cancelled flags, and CanceledTesting sets those flags for
 * whichever tests it has started.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.SpeedRequestContext
import com.vallelia.base.MviDispatcher
import callbacks.RequesterHolder
import com.my.speedtestlibrary.ServerParser
import com.my.speedtestlibrary.loadServers
import com.my.speedtestlibrary.SpeedTestExceptionHandler
import com.my.speedtestlibrary.PingTest
import com.my.speedtestlibrary.UploadTest
import com.my.speedtestlibrary.DownloadTest
import com.my.speedtestlibrary.UploadExceptionHandler
import com.my.speedtestlibrary.models.TestingStatus
import com.my.speedtestlibrary.start
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeedRequester : MviDispatcher<SpeedEvent>() {
    var downloadTest: DownloadTest? = null
    var uploadTest: UploadTest? = null
    /**
     * Thread count given to every download and upload test.
     */
    val threadCount = 16
    /**
     * Set back to 0 whenever a new server list is requested.
     */
    var attemptCount = 0
    var pingTask: PingTest? = null

    override suspend fun onEvent(event: SpeedEvent?) {
        when (event) {
            is GetServiceAction -> {
                attemptCount = 0
                startTestSession(event)
            }
            is StartTestAction -> {
                if (event.flag == "download") {
                    val url = event.url!!
                    val req = DownloadTestReporter(this@SpeedRequester)
                    val test = DownloadTest().apply {
                        timeout = 10000
                        threadCount = this@SpeedRequester.threadCount
                        listener = req
                        this.url = url
                        duration = 4
                    }
                    downloadTest = test
                    // Only one download test runs at a time, unless the running one was cancelled;
                    // the shared canceled flag is cleared as this one starts.
                    if (!DownloadTest.running || DownloadTest.cancelled) {
                        DownloadTest.cancelled = false
                        CoroutineScope(Dispatchers.IO + SpeedTestExceptionHandler(test, 0)).launch {
                            test.start()
                        }
                    }
                } else {
                    val url = event.url!!
                    val req = UploadTestReporter(this@SpeedRequester)
                    val test = UploadTest().apply {
                        threadCount = this@SpeedRequester.threadCount
                        listener = req
                        this.url = url
                        duration = 4
                    }
                    uploadTest = test
                    // Upload has no running check, so every upload event clears the flag and
                    // launches a new test.
                    UploadTest.cancelled = false
                    CoroutineScope(Dispatchers.IO + UploadExceptionHandler(test, 0)).launch {
                        test.start()
                    }
                }
            }
            is StartPingAction -> {
                val builder = SpeedRequestContext(event.url!!).apply {
                    receiver = RequesterHolder(this@SpeedRequester)
                }
                val ping = PingTest(builder)
                pingTask = ping
                CoroutineScope(Dispatchers.IO + SpeedTestExceptionHandler(ping)).launch {
                    ping.start()
                }
            }
            is CanceledTesting -> {
                // Cancelling sets the flags and detaches the reporters, so late results from a
                // test still winding down reach no one. The Canceled status is then emitted even
                // when no test was started.
                pingTask?.running = false
                if (downloadTest != null) DownloadTest.cancelled = true
                downloadTest?.listener = null
                if (uploadTest != null) UploadTest.cancelled = true
                uploadTest?.listener = null
                emitState(SpeedTestingStatusAction(TestingStatus.Canceled))
            }
            is SaveHistoryAction -> {
                viewModelScope.launch(Dispatchers.IO, block = SaveHistoryContinuation(event, this@SpeedRequester))
            }
            else -> viewModelScope.launch(block = DispatchIntentContinuation(this@SpeedRequester, event!!))
        }
    }

    fun startTestSession(event: GetServiceAction) {
        val parser = ServerParser().apply {
            // The event holds the server-list type, for example "premium" from resetState.
            testType = event.serversType
        }
        val callback = SpeedRequestContext(event, this, 7)
        // Server loading runs in its own IO scope, not viewModelScope, so clearing the view model
        // does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            loadServers(parser, callback)
        }
    }

    fun emitState(event: SpeedEvent) {
        // Launching on viewModelScope lets code that cannot suspend emit events; the emission
        // itself runs on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {
            emit(event)
        }
    }
}
