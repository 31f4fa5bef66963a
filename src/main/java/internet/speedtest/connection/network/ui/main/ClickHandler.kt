/*
 * Click listener whose kind selects the action: kind 0 does nothing, and any other kind closes the
 * shared AppDialog if it is showing.
 */
package internet.speedtest.connection.network.ui.main

import android.view.View

import kotlin.text.AppDialog

class ClickHandler(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // clicks on the main screen need no handling
            0 -> {}
            else -> {
                // The field is cleared after dismiss so a closed dialog is not kept.
                val dialog = AppDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                    AppDialog.dialog = null
                }
            }
        }
    }
}
