package internet.speedtest.connection.network.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import kotlin.jvm.internal.Ref

/**
 * Scans filePath so it gets a content Uri, then opens a share chooser for it.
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
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the chosen app read the scanned content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(shareIntent, "Share"))
        // Disconnects only after the chooser starts, once the scan is done.
        scannerRef.element!!.disconnect()
    }
}
