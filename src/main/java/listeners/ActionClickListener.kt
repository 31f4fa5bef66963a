package listeners

import android.app.Activity
import android.view.View

/**
 * Click listener whose kind picks the action; kind 0 closes the target activity (the back button
 * of PrivacyPolicyActivity).
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Any other kind does nothing. For kind 0 the target must be an Activity, or the cast
            // throws.
            0 -> (target as Activity).finish()
        }
    }
}
