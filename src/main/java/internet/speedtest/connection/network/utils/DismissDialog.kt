/*
 * Dismisses the shared AppDialog dialog if it is showing, then clears it.
 */
package internet.speedtest.connection.network.utils

import kotlin.text.AppDialog

fun dismissDialog() {
    if (AppDialog.dialog != null && AppDialog.dialog!!.isShowing) {
        AppDialog.dialog!!.dismiss()
        AppDialog.dialog = null
    }
}
