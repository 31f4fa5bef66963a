/*
 * Holds two fixed folder paths on shared external storage, creates a folder when it is missing and
 * asks the media scanner to index a file.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

object StorageUtils {

    /**
     * Both paths end in a separator, giving <storage root>/DCIM/SpeedTest/, so a file name can be
     * appended directly.
     */
    val dcimSpeedTestPath: String =
        "${Environment.getExternalStorageDirectory().path}${File.separator}${Environment.DIRECTORY_DCIM}${File.separator}SpeedTest${File.separator}"

    val documentsExcelPath: String =
        "${Environment.getExternalStorageDirectory().path}${File.separator}${Environment.DIRECTORY_DOCUMENTS}${File.separator}SpeedTestExcel${File.separator}"

    fun createDirectory(path: String) {
        try {
            val file = File(path)
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders, and any exception thrown here is
                // only printed, never passed to the caller.
                file.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scanMediaFile(context: Context, filePath: String) {
        // Null MIME types let the scanner infer each type from the file extension, and with no
        // callback the call returns before scanning finishes.
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null, null)
    }
}
