/*
 * One fragment reference serves two callers: as the permission launcher's callback it calls
 * startVpnService on RESULT_OK, and its method a sets adRewarded for VpnAdShowCallback to read.
 */
package internet.speedtest.connection.network.ui.main.virtual

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.internal.ads.cf

import p1.k_2

class VpnAdResultListener(private val fragment: VirtualFragment) : ActivityResultCallback<ActivityResult>, k_2 {
    override fun a(reward: cf) {
        fragment.adRewarded = true
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled consent screen, leaves the UI states
        // unchanged.
        result.takeIf { it.resultCode == Activity.RESULT_OK }?.let { fragment.startVpnService() }
    }
}
