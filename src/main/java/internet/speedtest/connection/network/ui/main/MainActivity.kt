/*
 * Hosts the four main tabs and routes launch intents to one of them. UI state lives in a
 * MainUIStates view model, created lazily through the three producer classes. initData fills
 * fragmentMap, initView wires the click handler and reads the launch intent, and onNewIntent reads
 * later intents the same way. Tab selection flows through navigationItem, which the navigation
 * listener, CallbackDispatcher and handleIntent all set.
 */
package internet.speedtest.connection.network.ui.main

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import com.vallelia.base.StateHolder

import binding.FragmentConfig

import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.history.HistoryFragment
import internet.speedtest.connection.network.ui.main.setting.SettingFragment
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment

import java.util.HashMap

class MainActivity : BaseDataBindingActivity() {
    companion object {
        /**
         * Extra read by handleIntent; DisconnectNotifier sends 2 in it to open the VPN tab.
         */
        const val EXTRA_INITIAL_TAB = "index"
    }

    /**
     * tabIndex is the selected tab from 0 to 3, and fragmentMap maps those indexes to fragments.
     */
    class MainUIStates : StateHolder() {
        val tabIndex = State(0)
        val navigationItem = State(R.id.navigation_speed)
        val fragmentMap = State(HashMap<Int, Fragment>())
    }

    private val uiStatesLazy = ViewModelLazy(
        MainUIStates::class,
        ViewModelStoreProducer(this),
        ActivityFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )
    fun getUiStates(): MainUIStates = uiStatesLazy.value
    private val homeButton = lazy { ClickableView() }
    /**
     * The cast fails at first use if appMessenger is not an AppMessenger.
     */
    private val messenger = lazy { appMessenger as AppMessenger }
    private val navigationListener = MainNavigationListener(this)
    override fun getBindingConfig(): FragmentConfig {
        return FragmentConfig(9, false).apply {
            layoutId = R.layout.activity_main
            addBindingParam(BR.click, homeButton.value)
            addBindingParam(BR.uiStates, getUiStates())
            addBindingParam(BR.listener, navigationListener)
        }
    }

    /**
     * The keys must match tabIndex in MainNavigationListener; TabAutoStarter reads keys 0 and 2
     * and casts them to SpeedFragment and VirtualFragment.
     */
    override fun initData() {
        val map = hashMapOf<Int, Fragment>()
        map[0] = SpeedFragment()
        map[1] = HistoryFragment()
        map[2] = VirtualFragment()
        map[3] = SettingFragment()
        getUiStates().fragmentMap.set(map)
    }

    override fun initView() {
        homeButton.value.setOnClickListener(ClickHandler(0))
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val index = intent.getIntExtra(EXTRA_INITIAL_TAB, -1)
        // A tab extra takes precedence and ends handling, so schemeType is then ignored. Only 2
        // changes the tab; any other index is consumed without effect.
        if (index != -1) {
            when (index) {
                2 -> getUiStates().navigationItem.set(R.id.navigation_vpn)
            }
            return
        }

        val schemeType = intent.getStringExtra("schemeType")
        when (schemeType) {
            "test" -> {
                getUiStates().navigationItem.set(R.id.navigation_speed)
                // The 300 ms delay lets the selected fragment attach before TabAutoStarter
                // uses it.
                postDelayed(TabAutoStarter(this, 0), 300L)
            }
            "vpn" -> {
                getUiStates().navigationItem.set(R.id.navigation_vpn)
                postDelayed(TabAutoStarter(this, 1), 300L)
            }
        }
    }

    override fun initListener() {
        // With kind 0 the dispatcher switches to the VPN tab when the VPN goes idle.
        with(messenger.value) { observeActivity(CallbackDispatcher(this@MainActivity, 0)) }
    }

}
