/*
 * Shows the stored speed-test history as a paged list and lets the user share it as a spreadsheet
 * or clear it. The fragment dispatches HistoryIntent events to HistoryRequester and reacts to the
 * events it gets back: loaded pages go into HistoryListAdapter, a shared list is exported, and a
 * clear shows a toast. The "select_unit" preference drives both the header label and the adapter,
 * and both are read again whenever a ShowRateDialogEvent arrives through the messenger.
 */
package internet.speedtest.connection.network.ui.main.history

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.paging.LoadState
import androidx.fragment.app.viewModels
import app.util2.ApplicationHolder
import binding.FragmentConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.zenvivel.rateus.ratingBar.ViewClickRouter
import events.ShowRateDialogEvent
import events.AppEvent
import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.adapter.HistoryListAdapter
import internet.speedtest.connection.network.utils.PreferenceHelper
import internet.speedtest.connection.network.utils.dismissDialog
import internet.speedtest.connection.network.utils.exportDataToExcel
import java.io.File

class HistoryFragment : BaseDataBindingFragment() {

    /**
     * Null until initView runs, so every logging call goes through let and is skipped while it is
     * null.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    val uiStates: HistoryFragmentUIStates by viewModels()
    private val clickableView by lazy { ClickableView() }
    val requester: HistoryRequester by viewModels()
    private val adapter by lazy { HistoryListAdapter() }
    /**
     * Casts the base class's messenger, which must be an AppMessenger or the first use throws
     * ClassCastException.
     */
    private val messenger by lazy { appMessenger as AppMessenger }

    class HistoryFragmentUIStates : StateHolder() {
        val isEmpty = State(false)
        /**
         * Starts as the Mbps label until updateUnitText applies the stored choice.
         */
        val unitLabel = State(ApplicationHolder.requireApplication().getString(R.string.unit_mbps))
    }

    override fun getBindingConfig(): FragmentConfig {
            val config = FragmentConfig(R.layout.fragment_history)
            // Binding variable ids of the layout
            config.addBindingParam(BR.click, clickableView)
            config.addBindingParam(BR.uiStates, uiStates)
            config.addBindingParam(BR.adapter, adapter)
            return config
        }

    override fun initView() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun initListener() {
        // Both header icons go through the router: share asks for storage, clean asks to confirm.
        clickableView.setOnClickListener(ViewClickRouter(this, 2))
        // Row taps go to HistoryShareCallback, which starts an activity for the tapped row.
        adapter.setOnClickListener(HistoryShareCallback(this@HistoryFragment))
        // The empty view shows once a load has finished with no rows.
        adapter.addLoadStateListener { uiStates.isEmpty.set(it.refresh is LoadState.NotLoading && adapter.itemCount == 0) }
        updateUnitText()
        // Starts the first load, and the filled event comes back through the requester observer in
        // initData.
        requester.dispatch(GetAllHistoryEvent())
    }

    override fun initData() {
        with(messenger) { observeFragment { result: AppEvent ->
            when (result) {
                is ShowRateDialogEvent -> {
                    updateUnitText()
                    // Reread here because a rate dialog event may follow a unit change; the
                    // adapter needs both the label and the unit setting refreshed.
                    val speedUnit = (PreferenceHelper.get(ApplicationHolder.requireApplication(), "select_unit", 0) as Number).toInt()
                    adapter.setSpeedUnit(speedUnit)
                    // Rebinds every visible row so that each one picks up the new unit.
                    adapter.notifyDataSetChanged()
                }
                else -> {}
            }
        } }
        with(requester) { observeFragment { result: HistoryIntent ->
            when (result) {
                is GetAllHistoryEvent -> {
                    // A missing preference defaults to 0, which is the Mbps index.
                    val speedUnit = (PreferenceHelper.get(ApplicationHolder.requireApplication(), "select_unit", 0) as Number).toInt()
                    adapter.setSpeedUnit(speedUnit)
                    // The requester must fill data before emitting, because a null here throws.
                    adapter safeSubmitData result.data!!
                    // Each finished load posts a ShowRateDialogEvent 1.5 seconds later, and the
                    // messenger observer above uses it to refresh the unit label and the adapter.
                    postDelayed({ messenger.dispatch(ShowRateDialogEvent) }, 1_500)
                }

                is GetShareAllHistoryEvent -> {
                    // A null or empty list skips the export entirely.
                    if (!result.data.isNullOrEmpty()) {
                        exportDataToExcel(
                            result.data!!,
                            HistoryShareCallback(this@HistoryFragment)
                        )
                    }
                }

                is CleanAllHistory -> {
                    // Logged only on CleanAllHistory, which arrives after the delete has finished.
                    firebaseAnalytics?.let { androidx.fragment.app.LogHelpers.logEvent(it, "history_delete_success") }
                    Toast.makeText(
                        mActivity.applicationContext,
                        getString(R.string.history_clean_ok),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } }
    }

    fun updateUnitText() {
        // For example, a stored 2, or any other value above 1, falls to the KB/s branch.
        val selectedIndex = (PreferenceHelper.get(ApplicationHolder.requireApplication(), "select_unit", 0) as Number).toInt()

        // 0 = Mbps, 1 = MB/s, anything else = KB/s
        when (selectedIndex) {
            0 -> uiStates.unitLabel.set(getString(R.string.unit_mbps))
            1 -> uiStates.unitLabel.set(getString(R.string.unit_mb))
            else -> uiStates.unitLabel.set(getString(R.string.unit_kb))
        }
    }

    /**
     * Closes the wait dialog and offers the exported workbook to other apps through the
     * FileProvider.
     */
    fun openExcelFile(file: File) {
        dismissDialog()
        // The authority is the package name plus .fileprovider, and it has to match the provider
        // declared for the app.
        val uri = FileProvider.getUriForFile(mActivity, mActivity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this grant the receiving app cannot read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share"))
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens.
        firebaseAnalytics?.let { androidx.fragment.app.LogHelpers.logEvent(it, "history_show") }
    }

}
