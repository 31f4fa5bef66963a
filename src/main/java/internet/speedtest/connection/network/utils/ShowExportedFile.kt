/*
 * Casts the listener to HistoryShareCallback to reach its fragment, which throws for any other
 * UtilityCallback. It then has the media scanner index the file and schedules openExcelFile with
 * delay 500.
 */
package internet.speedtest.connection.network.utils

import internet.speedtest.connection.network.ui.main.history.HistoryShareCallback
import java.io.File

fun showExportedFile(listener: UtilityCallback, it: String) {
    val fragment = (listener as HistoryShareCallback).fragment
    StorageUtils.scanMediaFile(fragment.requireContext().applicationContext, it)
    fragment.postDelayed(
        Runnable { fragment.openExcelFile(File(it)) }, 500
    )
}
