package com.my.speedtestlibrary

import com.my.speedtestlibrary.models.TestingStatus
import com.my.speedtestlibrary.SpeedTestCallback
import internet.speedtest.connection.network.ui.main.speedtest.SpeedTestingStatusAction
import internet.speedtest.connection.network.ui.main.speedtest.TestProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun DownloadTestCoroutine(
    state: SpeedTestState
) {
    state.listener?.let {
        (it as SpeedTestCallback).handler.handle(
            SpeedTestingStatusAction(TestingStatus.Testing(true, "download"))
        )
    }
    // Shared state is reset before the start time is taken; active is later read as a byte count.
    SpeedTestState.active = 0
    state.downloadSpeed = 0.0
    state.startTime = System.currentTimeMillis()
    (1..state.phase).forEach { _ ->
        val handler = SpeedTestExceptionHandler(state, 1)
        // Each job gets its own scope and exception handler, so it is not a child of this
        // coroutine; the polling loop below is the only wait.
        CoroutineScope(Dispatchers.IO + handler).launch {
            DownloadTestJob(state)
        }
    }
    delay(100)
    while (true) {
        SpeedTestState.cancelled = true
        state.endTime = System.currentTimeMillis()
        // During polling this holds elapsed seconds, not speed: 2500 ms gives 2.5.
        state.downloadSpeed =
            (state.endTime - state.startTime) / 1000.0
        state.listener?.let {
            (it as SpeedTestCallback).handler.handle(
                TestProgress(
                    (state.downloadSpeed * 1000).toFloat(),
                    state.uploadSpeed.toFloat()
                )
            )
        }
        // Polls every 100 ms until elapsed seconds reach state.progress or an error is flagged.
        if (state.downloadSpeed < state.progress && !SpeedTestState.errorOccurred) delay(100)
        else break
    }
    SpeedTestState.cancelled = false
    if (!SpeedTestState.errorOccurred) {
        state.endTime = System.currentTimeMillis()
        state.downloadSpeed =
            (state.endTime - state.startTime) / 1000.0
        // Bytes to megabits over seconds: 12,500,000 bytes in 5 s gives 100 / 5 = 20.
        SpeedTestState.roundToTwoDecimals((SpeedTestState.active * 8 / 1000000.0) / state.downloadSpeed)
        state.listener?.let {
            (it as SpeedTestCallback).handler.handle(
                SpeedTestingStatusAction(TestingStatus.Finished("download"))
            )
        }
    }
    SpeedTestState.cancelled = false
}
