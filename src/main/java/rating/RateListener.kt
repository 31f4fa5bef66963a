package rating

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.utils.PreferenceHelper

/**
 * Told the rating submitted in RateUsDialog. Kind 22 is the settings screen: a positive rating
 * (over 3 stars) opens the app's store page, any other sends feedback through the screen's
 * feedback row. Either way the app no longer asks for a rating (showed_comment).
 */
class RateListener(@JvmField val target: Any?, @JvmField val kind: Int) {

    fun onRatingChange(rating: Float, positive: Boolean) {
        // Throws ClassCastException unless target is a Fragment.
        val fragment = target as Fragment
        // Saved before branching, so the app stops asking even if the store page fails to open.
        PreferenceHelper.put(fragment.requireContext().applicationContext, "showed_comment", true)
        if (positive) {
            try {
                val uri = Uri.parse("market://details?id=" + fragment.requireActivity().packageName)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                    // Pinned to the Play Store package. If that app is missing, startActivity
                    // throws and the exception is only logged.
                    `package` = "com.android.vending"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Reuses the feedback row's own click handler. If the fragment's view or the row is
            // missing, nothing happens.
            fragment.view?.findViewById<View>(R.id.feedback_layout)?.performClick()
        }
    }
}
