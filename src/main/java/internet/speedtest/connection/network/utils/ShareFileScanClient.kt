package internet.speedtest.connection.network.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Scans filePath into the media store, then opens a share chooser for its FileProvider Uri.
 */
class ShareFileScanClient(
    val scannerRef: Ref.ObjectRef<MediaScannerConnection?>,
    val filePath: String?,
    val shareIntent: Intent,
    val context: Context
) : MediaScannerConnection.MediaScannerConnectionClient {

    override fun onMediaScannerConnected() {
        // scannerRef.element must be set before connect, or this throws.
        scannerRef.element!!.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath!!)))
        // Lets the chosen app read the shared content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(shareIntent, "Share"))
        // Disconnects only after the chooser starts, once the scan is done.
        scannerRef.element!!.disconnect()
    }
}
