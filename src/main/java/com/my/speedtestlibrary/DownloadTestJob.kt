package com.my.speedtestlibrary

import android.os.SystemClock
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Streams one image from url and updates speed after every read. Timing starts once,
 * before the first connection.
 */
internal suspend fun DownloadTest.downloadTestJob() {
    val startTime = SystemClock.elapsedRealtime()
    var bis: BufferedInputStream? = null
    var urlConnection: HttpURLConnection? = null

    val downloadUrls = listOf(
        "${url}random4000x4000.jpg",
        "${url}random4000x4000.jpg"
    )

    try {
        for (downloadUrl in downloadUrls) {
            val url = URL(downloadUrl)
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.apply {
                useCaches = false
                doInput = true
                doOutput = false
                connectTimeout = timeout
                readTimeout = timeout
                // Identity encoding keeps the counted bytes equal to the bytes sent, so
                // compression cannot change the figure.
                setRequestProperty("Accept-Encoding", "identity")
            }

            urlConnection.connect()

            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val buffer = ByteArray(262144)
                bis = BufferedInputStream(urlConnection.inputStream, 262144)

                var len: Int
                while (bis.read(buffer).also { len = it } != -1) {
                    synchronized(this) { totalBytes += len }
                    val endTime = SystemClock.elapsedRealtime()
                    val timeElapsed = (endTime - startTime) / 1000.0
                    // Megabits read so far over the elapsed seconds
                    speed = if (totalBytes >= 0) {
                        DownloadTest.roundToTwoDecimals(totalBytes * 8 / 1000000.0 / timeElapsed)
                    } else {
                        0.0
                    }
                    // Reading stops early once elapsedTime passes duration or an error has been
                    // flagged.
                    if (elapsedTime > duration || DownloadTest.hasError) {
                        break
                    }
                }
                // The second URL is tried only when the first answers with a non-200 status.
                break
            } else {
                DownloadTest.hasError = true
                listener?.onError(urlConnection.responseMessage)
                urlConnection.disconnect()
            }
        }
    } finally {
        // The stream and connection still open are closed here, also after an exception.
        bis?.close()
        urlConnection?.disconnect()
    }
}
