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
 * Starts threadCount workers that share totalBytes and startTime, then polls every 100 ms until
 * time runs out or an error is set.
 */
internal suspend fun UploadTest.runUploadTest() {
    totalBytes = 0
    UploadTest.hasError = false
    startTime = SystemClock.elapsedRealtime()

    listener?.statusChanged(TestingStatus.Testing(testing = true, testtype = "upload"))

    repeat(times = threadCount) {
        val uploadURL = URL(url)

        // Each worker keeps posting fixed-size chunks until the time limit or an error
        CoroutineScope(Dispatchers.IO + UploadExceptionHandler(this@runUploadTest, 1)).launch {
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
                // Each chunk's stream and connection are closed once it is answered, or on an error.
                try {
                    outStream?.write(content, 0, content.size)
                    outStream?.flush()

                    timeElapsed = 0.0
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        val endTime = SystemClock.elapsedRealtime()
                        // Each chunk adds its 153600 bytes. With totalBytes 3000000 after 2 s, the
                        // speed is 3000000 / 1e6 * 8 / 2 = 12.0.
                        synchronized(this@runUploadTest) { totalBytes += content.size }
                        timeElapsed = (endTime - startTime) / 1000.0
                        speed = if (totalBytes >= 0) {
                            UploadTest.roundToTwoDecimals(totalBytes / 1e+6 * 8 / timeElapsed)
                        } else {
                            0.0
                        }
                    } else {
                        UploadTest.hasError = true
                        listener?.onError(urlConnection.responseMessage.toString())
                    }
                } finally {
                    outStream?.close()
                    urlConnection.disconnect()
                }
            } while (timeElapsed <= duration && !UploadTest.hasError)
        }
    }

    delay(timeMillis = 100)
    while (true) {
        stopTime = SystemClock.elapsedRealtime()
        // Elapsed seconds; progressChanged receives them scaled to milliseconds.
        elapsedTime = (stopTime - startTime) / 1000.0

        listener?.progressChanged(
            (elapsedTime * 1000.toDouble()).toFloat(),
            speed.toFloat()
        )

        if (UploadTest.hasError || elapsedTime >= duration) {
            stopTime = SystemClock.elapsedRealtime()
            elapsedTime = (stopTime - startTime) / 1000.0
            // The final rate over the whole run replaces the last value a worker wrote.
            speed = UploadTest.roundToTwoDecimals(
                (totalBytes / 1e+6 * 8 / elapsedTime)
            )
            // A failed upload has already reported its error, so it does not finish.
            if (!UploadTest.hasError) listener?.statusChanged(TestingStatus.Finished("upload"))
            return
        }
        delay(timeMillis = 100)
    }
}

suspend fun UploadTest.start() = runUploadTest()
