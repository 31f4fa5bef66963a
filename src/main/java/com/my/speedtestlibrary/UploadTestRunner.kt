package com.my.speedtestlibrary

import android.os.SystemClock
import com.my.speedtestlibrary.models.TestingStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts retryCount workers that share activeCount and startTime, then polls every 100 ms until
 * time runs out or an error is set.
 */
internal suspend fun SpeedTestSession.runUploadTest() {
    activeCount = 0
    startTime = SystemClock.elapsedRealtime()

    errorListener?.statusChanged(TestingStatus.Testing(isInProgress = true, speedtype = "upload"))

    repeat(times = retryCount) {
        val uploadURL = URL(serverUrl)

        // Each worker keeps posting fixed-size chunks until the time limit or an error
        CoroutineScope(Dispatchers.IO + createHttpExceptionHandler()).launch {
            delay(timeMillis = 100)
            val content = ByteArray(size = 153600)

            var urlConnection: HttpURLConnection
            var outStream: OutputStream?
            var timeElapsed: Double

            do {
                urlConnection = uploadURL.openConnection() as HttpURLConnection
                urlConnection.apply {
                    doOutput = true
                    requestMethod = "POST"
                    setRequestProperty("Connection", "Keep-Alive")
                    connect()
                }

                outStream = urlConnection.outputStream
                outStream?.write(content, 0, content.size)
                outStream?.flush()

                timeElapsed = 0.0
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    val endTime = SystemClock.elapsedRealtime()
                    // 150 is the 153600-byte chunk in KiB (153600 / 1024). With activeCount 3000
                    // after 2 s, the speed is 3000 / 1000 * 8 / 2 = 12.0.
                    activeCount += 150
                    timeElapsed = (endTime - startTime) / 1000.0
                    uploadSpeed = if (activeCount >= 0) {
                        roundToTwoDecimals(activeCount / 1e+3 * 8 / timeElapsed)
                    } else {
                        0.0
                    }
                } else {
                    hasError = true
                    errorListener?.onError(urlConnection.responseMessage.toString())
                }
            } while (timeElapsed <= progress && !hasError)

            outStream?.close()
            urlConnection.disconnect()
        }
    }

    delay(timeMillis = 100)
    while (true) {
        stopTime = SystemClock.elapsedRealtime()
        // Here downloadSpeed holds elapsed seconds, not a speed. progressChanged receives that
        // value scaled to milliseconds.
        downloadSpeed = (stopTime - startTime) / 1000.0

        errorListener?.progressChanged(
            (downloadSpeed * 1000.toDouble()).toFloat(),
            uploadSpeed.toFloat()
        )

        if (hasError || downloadSpeed >= progress) {
            stopTime = SystemClock.elapsedRealtime()
            downloadSpeed = (stopTime - startTime) / 1000.0
            // This rounded result is not stored, so uploadSpeed keeps the last value a worker
            // wrote.
            roundToTwoDecimals(
                value = (activeCount / 1e+3 * 8 / downloadSpeed)
            )
            errorListener?.statusChanged(status = TestingStatus.Finished("upload"))
            return
        }
        delay(timeMillis = 100)
    }
}
