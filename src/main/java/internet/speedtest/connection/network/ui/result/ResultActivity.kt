/*
 * Shows one stored speed test result, found by the "uuid" intent extra. initListener reads the
 * extras and chooses one of two modes: a fresh result tries the interstitial ad, while a history
 * entry switches to a back arrow. It then picks the unit label from the "select_unit" preference
 * and dispatches a GetHistoryEvent to the ResultRequester view model. initData hands the activity
 * to that requester's observeActivity. Screen text lives in ResultUIStates, which is bound to the
 * layout together with the click presenter.
 */
package internet.speedtest.connection.network.ui.result

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.LogHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvivel.rateus.ratingBar.ViewClickRouter
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import binding.FragmentConfig
import app.util2.ApplicationHolder
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.bean.TTInfo
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.ui.main.CallbackDispatcher
import internet.speedtest.connection.network.utils.InterstitialAdState
import internet.speedtest.connection.network.utils.InterstitialShowCallback
import internet.speedtest.connection.network.utils.PreferenceHelper
import java.util.UUID

class ResultActivity : BaseDataBindingActivity() {

    companion object{
        const val INITIAL_FLAG = 0
    }

    /**
     * Every text field starts as "--" or the localized unknown string, so the layout shows
     * placeholders until the stored result arrives. unitLabel defaults to Mbps, which matches
     * unitType 0.
     */
    class ResultUIStates: StateHolder() {
        val downloadSpeed = State("--")
        val uploadSpeed = State("--")
        val ping = State("--")
        val jitter = State("--")
        val loss = State("--")
        val isNewResult = State(true)
        val unitLabel = State(
            ApplicationHolder.requireApplication().getString(R.string.unit_mbps)
        )
        val netType = State(
            ApplicationHolder.requireApplication().getString(R.string.unknown)
        )
        val operator = State(
            ApplicationHolder.requireApplication().getString(R.string.unknown)
        )
        val serverName = State(
            ApplicationHolder.requireApplication().getString(R.string.unknown)
        )
        val ipAddress = State(
            ApplicationHolder.requireApplication().getString(R.string.unknown)
        )
        val date = State(
            ApplicationHolder.requireApplication().getString(R.string.unknown)
        )
        val serverLocation = State(
            ApplicationHolder.requireApplication().getString(R.string.unknown)
        )
        val navIcon = State(R.drawable.ic_cancel)
        val adConfig = State(TTInfo("ca-app-pub-0000000000000000/0000000000"))
    }

    var history: History? = null

    /**
     * Unit chosen from the "select_unit" preference: 0 means Mbps, 1 means MB, and any other value
     * means KB.
     */
    var unitType = 0

    /**
     * Stays null until initView runs; the page-show event in initListener is skipped through ?.
     * while it is null.
     */
    var analytics: FirebaseAnalytics? = null

    /**
     * The viewModels delegate, so getUiStates returns the same ResultUIStates instance across
     * configuration changes of this activity.
     */
    val uiStatesLazy = viewModels<ResultUIStates>()

    override fun getBindingConfig(): FragmentConfig {
        // 2 and 4 are the layout's binding variable ids
        return FragmentConfig(9, false).apply {
            layoutId = R.layout.activity_result

            addBindingParam(BR.click, presenter)
            addBindingParam(BR.uiStates, getUiStates())
        }
    }

    fun getUiStates() = uiStatesLazy.value

    val presenter by lazy { ClickableView() }

    val requesterLazy = viewModels<ResultRequester>()

    override fun initView() {
        analytics = FirebaseAnalytics.getInstance(applicationContext)
    }

    override fun initListener() {
        val uuid = intent.getStringExtra("uuid")
        val isHistory = intent.getBooleanExtra("isHistory", false)
        // With no uuid there is nothing to look up, so the activity closes before any analytics,
        // ad or dispatch happens.
        if (uuid.isNullOrEmpty()) {
            finish()
            return
        }
        // Only a fresh result, not one opened from history, logs the page view and tries the
        // interstitial.
        if (!isHistory) {
            analytics?.run {
                LogHelpers.logEvent(this, "speed_test_result_page_show")
            }

            InterstitialAdState.getInstance().run {
                // The ad is skipped if one is already showing, is still loading or was never
                // loaded; that case is logged as not ready.
                if (showing || isLoading || interstitialAd == null) {
                    Log.e("ResultVideoActivity", "not_ready")
                    LogHelpers.logEvent(
                        FirebaseAnalytics.getInstance(applicationContext),
                        "result_interstitial_show_fail_not_ready"
                    )
                } else {
                    LogHelpers.logEvent(
                        FirebaseAnalytics.getInstance(applicationContext),
                        "result_interstitial_create_show"
                    )
                    interstitialAd?.setShowCallback(
                        InterstitialShowCallback(
                            this,
                            this@ResultActivity
                        )
                    )
                    interstitialAd?.show(this@ResultActivity)
                    // Set right after show() so that a later pass through this branch sees showing
                    // and does not show the ad again.
                    showing = true
                }
            }
        } else {
            // History mode shows a back arrow instead of cancel and sets isNewResult to false for
            // the layout.
            getUiStates().navIcon.set(R.drawable.ic_back)
            getUiStates().isNewResult.set(false)
        }
        presenter.setOnClickListener(
            ViewClickRouter(
                this,
                7
            )
        )
        val context = ApplicationHolder.requireApplication()
        // Defaults to 0 (Mbps) when unset. For example, 1 selects the MB label, and 2 or any other
        // value selects KB.
        unitType = PreferenceHelper.get(context, "select_unit", 0)
        when (unitType) {
            0 -> getUiStates().unitLabel.set(
                getString(
                    R.string.unit_mbps
                )
            )
            1 -> getUiStates().unitLabel.set(
                getString(
                    R.string.unit_mb
                )
            )
            else -> getUiStates().unitLabel.set(
                getString(
                    R.string.unit_kb
                )
            )
        }
        // Starts the lookup of the stored result. UUID.fromString needs the extra in standard UUID
        // text form and throws otherwise.
        requesterLazy.value.dispatch(
            GetHistoryEvent().apply {
                this.uuid = UUID.fromString(uuid)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here. It finishes with isAgain false as RESULT_OK and returns
        // false instead of passing the key to super.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false)
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun initData() {
        // Hands this activity, wrapped in CallbackDispatcher with 2, to the requester's
        // observeActivity.
        with(requesterLazy.value) { observeActivity(
            CallbackDispatcher(
                this@ResultActivity,
                2
            )
        ) }
    }

    /**
     * Returns RESULT_OK with the isAgain extra, so the caller can tell a request to test again
     * from a plain close; the back key passes false.
     */
    fun finishWithResult(isAgain: Boolean) {
        val data = Intent().apply {
            putExtra("isAgain", isAgain)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

}
