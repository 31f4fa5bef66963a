/*
 * Runs a timed download measurement on a shared DownloadTest object and reports to its listener.
 * runDownloadTest emits a testing status, resets the shared counters and launches threadCount
 * workers on the IO dispatcher, each running downloadTestJob. It then polls every 100 ms to
 * publish elapsed time and current speed. Once the duration passes or DownloadTest.hasError is
 * set, it computes the final speed from totalBytes and emits a finished status, but only if no
 * error was flagged. DownloadTest.start calls the same routine.
 */
package com.my.speedtestlibrary

import com.my.speedtestlibrary.models.TestingStatus
import internet.speedtest.connection.network.ui.main.speedtest.DownloadTestReporter
import internet.speedtest.connection.network.ui.main.speedtest.SpeedTestingStatusAction
import internet.speedtest.connection.network.ui.main.speedtest.TestProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun runDownloadTest(
    state: DownloadTest
) {
    state.listener?.let {
        (it as DownloadTestReporter).requester.emitState(
            SpeedTestingStatusAction(TestingStatus.Testing(true, "download"))
        )
    }
    // Shared state is reset before the start time is taken; totalBytes is later read as a byte count.
    state.totalBytes = 0
    state.speed = 0.0
    DownloadTest.hasError = false
    state.startTime = System.currentTimeMillis()
    (1..state.threadCount).forEach { _ ->
        val handler = SpeedTestExceptionHandler(state, 1)
        // Each worker has its own scope and SpeedTestExceptionHandler, so it is not a child of the
        // calling coroutine and is not awaited here.
        CoroutineScope(Dispatchers.IO + handler).launch {
            state.downloadTestJob()
        }
    }
    delay(100)
    while (true) {
        DownloadTest.running = true
        state.endTime = System.currentTimeMillis()
        // During polling this holds elapsed seconds: 2500 ms gives 2.5.
        state.elapsedTime =
            (state.endTime - state.startTime) / 1000.0
        state.listener?.let {
            (it as DownloadTestReporter).requester.emitState(
                TestProgress(
                    (state.elapsedTime * 1000).toFloat(),
                    state.speed.toFloat()
                )
            )
        }
        // Polls every 100 ms until elapsed seconds reach state.duration or an error is flagged.
        if (state.elapsedTime < state.duration && !DownloadTest.hasError) delay(100)
        else break
    }
    DownloadTest.running = false
    if (!DownloadTest.hasError) {
        state.endTime = System.currentTimeMillis()
        state.elapsedTime =
            (state.endTime - state.startTime) / 1000.0
        // Bytes are turned into megabits per second: 12,500,000 bytes over 10 s is 100 Mbit / 10 =
        // 10.0.
        state.speed = DownloadTest.roundToTwoDecimals((state.totalBytes * 8 / 1000000.0) / state.elapsedTime)
        state.listener?.let {
            (it as DownloadTestReporter).requester.emitState(
                SpeedTestingStatusAction(TestingStatus.Finished("download"))
            )
        }
    }
    DownloadTest.running = false
}

suspend fun DownloadTest.start() = runDownloadTest(this)
