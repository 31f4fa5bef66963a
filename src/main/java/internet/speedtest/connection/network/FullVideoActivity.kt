/*
 * Shows a full-screen ad on an otherwise empty activity. onCreate starts the load and hands the
 * result to FullVideoLoadCallback. Back key presses are not passed on, and finishing the activity
 * plays no transition animation.
 */
package internet.speedtest.connection.network

import adcallback.FullVideoLoadCallback
import adloader.FullScreenAdLoader
import adrequest.AdLoadRequest
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.core.AppBridge

class FullVideoActivity : AppCompatActivity() {
    companion object {
        const val NO_ANIMATION = 0
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both enter and exit animations makes the close immediate.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appBridge = AppBridge(15)
        // 加载广告
        FullScreenAdLoader.load(
            this, // context
            "ca-app-pub-0000000000000000/0000000000", // adUnitId
            AdLoadRequest(appBridge), // request
            FullVideoLoadCallback(this, 1) // loadCallback

        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Disable hardware back button
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the base class's key-down handling for
            // back.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
