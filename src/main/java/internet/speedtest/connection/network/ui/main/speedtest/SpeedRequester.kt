package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.xi1
import com.vallelia.base.MviDispatcher
import com.my.speedtestlibrary.DownloadTest
import com.my.speedtestlibrary.PingTest
import com.my.speedtestlibrary.ServerRequest
import com.my.speedtestlibrary.TestExceptionHandler
import com.my.speedtestlibrary.UploadExceptionHandler
import com.my.speedtestlibrary.UploadTest
import com.my.speedtestlibrary.models.TestingStatus
import common.SpeedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import internet.speedtest.connection.network.ui.main.speedtest.SpeedProgressListener

class SpeedRequester : MviDispatcher<SpeedEvent>() {
    var downloadTest: DownloadTest? = null
    var uploadTest: UploadTest? = null
    val threadCount = 16
    var attemptCount = 0
    var pingTask: PingTest? = null

    override suspend fun handleEvent(event: SpeedEvent) {
        when (event) {
            is LoadHistoryEvent -> {
                // The retry counter restarts for every new session request.
                attemptCount = 0
                startTestSession(event)
            }
            is StartTestAction -> {
                if (event.flag == "download") {
                    val url = event.url!!
                    val req = SpeedErrorHandler(this@SpeedRequester)
                    val test = DownloadTest().apply {
                        timeout = 10000
                        connectionCount = threadCount
                        listener = req
                        this.url = url
                        repeatCount = 4
                    }
                    downloadTest = test
                    // The shared canceled flag is cleared before starting, so a cancel from an
                    // earlier run does not stop this one.
                    DownloadTest.canceled = false
                    // Only one download test runs at a time
                    if (!DownloadTest.running) {
                        CoroutineScope(Dispatchers.IO + TestExceptionHandler(test, 0)).launch {
                            test.start()
                        }
                    }
                } else {
                    val url = event.url!!
                    val req = SpeedErrorReporter(this@SpeedRequester)
                    val test = UploadTest().apply {
                        connectionCount = threadCount
                        listener = req
                        this.url = url
                        repeatCount = 4
                    }
                    uploadTest = test
                    UploadTest.canceled = false
                    // Unlike download, upload has no running guard, so every action starts a new
                    // upload.
                    CoroutineScope(Dispatchers.IO + UploadExceptionHandler(test, 0)).launch {
                        test.start()
                    }
                }
            }
            is StartPingAction -> {
                val test = xi1(event.url!!).apply {
                    x = SpeedProgressListener(this@SpeedRequester, 23)
                }
                val ping = PingTest(test)
                pingTask = ping
                CoroutineScope(Dispatchers.IO + TestExceptionHandler(ping)).launch {
                    ping.start()
                }
            }
            is CanceledTesting -> {
                // Cancelling clears the shared flags and detaches the listeners, so late callbacks
                // from a stopped test are not delivered; the Canceled status is emitted even when
                // nothing was running.
                pingTask?.shouldRun = false
                if (downloadTest != null) DownloadTest.canceled = true
                downloadTest?.listener = null
                if (uploadTest != null) UploadTest.canceled = true
                uploadTest?.listener = null
                emitState(SpeedTestingStatusAction(TestingStatus.Canceled))
            }
            is SaveHistoryAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    SpeedUtils.saveHistory(event)
                }
            }
            else -> handleDefault(event)
        }
    }

    fun startTestSession(event: LoadHistoryEvent) {
        val request = ServerRequest().apply {
            // The event url holds the server-list type, for example "premium" from resetState.
            type = event.url
        }
        val callback = xi1(event, this, 7)
        CoroutineScope(Dispatchers.IO).launch {
            request.fetch(callback)
        }
    }

    fun emitState(event: SpeedEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            // Emitted on a coroutine, so the caller does not wait for collectors.
            _state.emit(event)
        }
    }
}
