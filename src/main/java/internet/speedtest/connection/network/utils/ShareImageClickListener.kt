/*
 * Clicking deletes any existing file at path, then tells the media scanner about that path twice:
 * once by an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast and once through StorageUtils.scanMediaFile.
 * It then closes the shared AppDialog dialog and recycles the bitmap.
 */
package internet.speedtest.connection.network.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import kotlin.text.AppDialog

class ShareImageClickListener(
    val context: Context,
    val path: String,
    val bitmap: Bitmap
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val takenFile = File(path)
        if (takenFile.isFile && takenFile.exists()) {
            takenFile.delete()
        }

        // A failing broadcast is only logged, so the scan, the dialog dismissal and the recycling
        // below still run.
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                FileProvider.getUriForFile(
                    context,
                    context.packageName.toString() + ".fileprovider",
                    File(path)
                )
            } else {
                Uri.fromFile(File(path))
            }
            intent.data = contentUri
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        StorageUtils.scanMediaFile(context, path)
        if (AppDialog.dialog != null && AppDialog.dialog!!.isShowing) {
            AppDialog.dialog!!.dismiss()
            AppDialog.dialog = null
        }

        bitmap.recycle()
    }

}
