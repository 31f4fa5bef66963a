package internet.speedtest.connection.network.ui.main.history

import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ApplicationHolder
import binding.FragmentConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import event.ShowRateDialogEvent
import event.SpeedEvent
import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.adapter.HistoryListAdapter
import internet.speedtest.connection.network.utils.PreferenceHelper
import internet.speedtest.connection.network.utils.exportDataToExcel

/**
 * Lists past speed test results, lets the user clear them all or export them through the share
 * callback.
 */
class HistoryFragment : BaseDataBindingFragment() {

    var firebaseAnalytics: FirebaseAnalytics? = null

    private val uiStates: HistoryFragmentUIStates by viewModels()
    private val footerButton by lazy { ClickableView() }
    val requester: HistoryRequester by viewModels()
    private val adapter by lazy { HistoryListAdapter() }
    private val messenger by lazy { getApplicationScopeViewModel(AppMessenger::class.java) }

    class HistoryFragmentUIStates : StateHolder() {
        val isLoading = State(false)
        /**
         * Starts as Mbps; updateUnitText replaces it with the stored unit when the view is set up.
         */
        val unitLabel = State(ApplicationHolder.getApplication().getString(R.string.unit_mbps))
    }

    override val dataBindingConfig: FragmentConfig
        get() {
            val config = FragmentConfig(R.layout.fragment_history)
            // Binding variable ids of the layout
            config.addBindingParam(2, footerButton)
            config.addBindingParam(4, uiStates)
            config.addBindingParam(1, adapter)
            return config
        }

    override fun initAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(hostContext())
    }

    override fun initView() {
        // The confirmation toast appears only when the requester echoes CleanAllHistory back after
        // the delete.
        footerButton.setOnClickListener { requester dispatch CleanAllHistory() }
        adapter.setOnClickListener(HistoryShareCallback(this@HistoryFragment))
        updateUnitText()
        requester dispatch GetAllHistoryEvent()
    }

    override fun observeStates() {
        messenger.dispatchTo(this) { result: SpeedEvent ->
            when (result) {
                is ShowRateDialogEvent -> {
                    updateUnitText()
                    // Reread here because a rate dialog event may follow a unit change; the
                    // adapter needs both the label and the decimal setting refreshed.
                    val speedUnit = (PreferenceHelper.get(ApplicationHolder.getApplication(), "select_unit", 0) as Number).toInt()
                    adapter setSpeedDecimal speedUnit
                    // A full rebind is needed since every row's formatting depends on the unit,
                    // not just changed items.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        requester.dispatchTo(this) { result: HistoryIntent ->
            when (result) {
                is GetAllHistoryEvent -> {
                    val speedUnit = (PreferenceHelper.get(ApplicationHolder.getApplication(), "select_unit", 0) as Number).toInt()
                    adapter setSpeedDecimal speedUnit
                    // Assumes the requester always fills data before sending this event; a null
                    // payload throws here.
                    adapter safeSubmitData result.data!!
                    // The rate dialog event is posted 1.5 s after each history load, so repeated
                    // loads post it repeatedly.
                    postDelayed({ messenger dispatch ShowRateDialogEvent }, 1_500)
                }

                is GetShareAllHistoryEvent -> {
                    // Nothing is exported for an empty or missing list.
                    if (!result.data.isNullOrEmpty()) {
                        exportDataToExcel(
                            result.data!!,
                            HistoryShareCallback(this@HistoryFragment)
                        )
                    }
                }

                is CleanAllHistory -> {
                    firebaseAnalytics?.let { androidx.fragment.app.k_2.r(it, "history_delete_success") }
                    Toast.makeText(
                        hostActivity().applicationContext,
                        getString(R.string.history_clean_ok),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun updateUnitText() {
        // Reads the same "select_unit" preference as the adapter, defaulting to 0, so both agree
        // on the unit.
        val selectedIndex = (PreferenceHelper.get(ApplicationHolder.getApplication(), "select_unit", 0) as Number).toInt()

        // 0 = Mbps, 1 = MB/s, anything else = KB/s
        when (selectedIndex) {
            0 -> uiStates.unitLabel.set(getString(R.string.unit_mbps))
            1 -> uiStates.unitLabel.set(getString(R.string.unit_mb))
            else -> uiStates.unitLabel.set(getString(R.string.unit_kb))
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics?.let { androidx.fragment.app.k_2.r(it, "history_show") }
    }

}
