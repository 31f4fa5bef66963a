package internet.speedtest.connection.network.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.TaskUtils
import java.io.FileOutputStream

/**
 * Runs once the share dialog is shown: draws its content into a bitmap, saves it as a JPEG at
 * path and offers it to other apps; the close button then deletes the file (kind 0, the only one).
 */
class ShareCaptureRunnable(
    private val content: LinearLayout,
    private val path: String,
    private val activity: Activity,
    private val closeButton: ImageView,
    kind: Int
) : Runnable {
    override fun run() {
        // The content must already be laid out. A zero width or height makes createBitmap throw,
        // which is why this runs after the dialog is shown.
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        // use closes the stream even when compress throws. Quality 100 is the highest JPEG
        // setting.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        TaskUtils.shareImage(activity, path)
        // The close listener is attached only after the file has been written and shared.
        closeButton.setOnClickListener(ShareImageClickListener(activity, path, bitmap))
    }
}
