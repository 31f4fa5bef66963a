package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment

/**
 * Receives the result screen's answer on the speed tab: "test again" (isAgain) starts a new test.
 */
class ActivityResultHandler(private val fragment: SpeedFragment, kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.data?.getBooleanExtra("isAgain", false) == true) {
            fragment.startConnecting()
        }
    }
}
