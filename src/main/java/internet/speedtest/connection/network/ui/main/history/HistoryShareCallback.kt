package internet.speedtest.connection.network.ui.main.history

import internet.speedtest.connection.network.adapter.ItemSelectionListener
import internet.speedtest.connection.network.utils.StorageUtils
import internet.speedtest.connection.network.utils.UtilityCallback
import share.ShareListener

/**
 * Holds the fragment to reach its activity and requester; one instance serves as adapter listener
 * and export callback.
 */
class HistoryShareCallback(
    private val fragment: HistoryFragment
) : ShareListener, ItemSelectionListener, UtilityCallback {
    override fun onShareStarted(list: ArrayList<Any?>, allSelected: Boolean) {
        // The export folder is created before the data is requested so the file can be written
        // when it arrives.
        StorageUtils.createDirectory(StorageUtils.dcimSpeedTestPath)
        kotlin.text.s_2.k(fragment.requireActivity(), "Loading...")
        // The full list comes back as GetShareAllHistoryEvent and is exported in observeStates.
        fragment.requester dispatch GetShareAllHistoryEvent()
    }

    override fun onSelectionChanged(list: ArrayList<Any?>) {
    }

}
