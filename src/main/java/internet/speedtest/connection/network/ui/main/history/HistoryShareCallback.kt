/*
 * Acts for HistoryFragment as permission callback and row click listener: a grant starts the
 * export, and a row tap starts an activity for that row's uuid.
 */
package internet.speedtest.connection.network.ui.main.history

import internet.speedtest.connection.network.adapter.ItemSelectionListener
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.utils.StorageUtils
import internet.speedtest.connection.network.utils.UtilityCallback
import permissions.PermissionCallback

class HistoryShareCallback(
    val fragment: HistoryFragment
) : PermissionCallback, ItemSelectionListener, UtilityCallback {
    /**
     * Creates the export folder and shows a wait dialog before asking for the full list.
     */
    override fun onGranted(list: ArrayList<String>, allSelected: Boolean) {
        StorageUtils.createDirectory(StorageUtils.documentsExcelPath)
        kotlin.text.AppDialog.showWait(fragment.requireActivity(), "Loading...")
        // The full list comes back as GetShareAllHistoryEvent and is exported by the fragment.
        fragment.requester.dispatch(GetShareAllHistoryEvent())
    }

    /**
     * A denial does nothing, so neither the dialog nor the export starts.
     */
    override fun onDenied(list: ArrayList<String>) {
    }

    override fun onItemClick(history: History) {
        // The intent is built from the row's uuid.
        fragment.startActivity(com.bumptech.glide.AppHelpers.resultIntent(fragment.requireActivity(), history.uuid, true))
    }

}
