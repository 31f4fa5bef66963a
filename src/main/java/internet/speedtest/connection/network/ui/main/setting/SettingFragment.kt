/*
 * Shows the settings screen and highlights the stored speed unit. getBindingConfig exposes the
 * click handler and the view-model UI states to the layout. initView loads the highlight drawable
 * and calls updateUnit. updateUnit reads the saved unit, sets one of three icon fields to that
 * drawable and clears the other two, logs the unit if initData has already created analytics, and
 * dispatches a rate-dialog event. The state holder also carries the app's version name.
 */
package internet.speedtest.connection.network.ui.main.setting

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import app.util2.ApplicationHolder
import com.zenvivel.rateus.ratingBar.ViewClickRouter
import binding.FragmentConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.utils.PreferenceHelper
import events.ShowRateDialogEvent

class SettingFragment : BaseDataBindingFragment() {
    private val uiStates by viewModels<SettingFragmentUIStates>()
    var analytics: FirebaseAnalytics? = null
    /**
     * Highlight drawable for the chosen unit. It stays null until initView runs, so an earlier
     * call to updateUnit would leave all three icons empty.
     */
    private var selectedDrawable: Drawable? = null
    private val clickableView by lazy { ClickableView() }
    /**
     * Casts the base class's messenger. The first use throws ClassCastException if that messenger
     * is not an AppMessenger.
     */
    private val messenger: AppMessenger by lazy { appMessenger as AppMessenger }

    override fun getBindingConfig(): FragmentConfig {
        val config = FragmentConfig(9, false)
        config.layoutId = R.layout.fragment_setting
        config.addBindingParam(BR.click, clickableView)
        config.addBindingParam(BR.uiStates, uiStates)
        return config
    }

    override fun initData() {
        analytics = FirebaseAnalytics.getInstance(mActivity)
    }

    override fun initView() {
        selectedDrawable = AppCompatResources.getDrawable(mActivity, R.drawable.grey_all_radius_bg)

        clickableView.setOnClickListener(ViewClickRouter(this, 3))
        updateUnit()
    }

    override fun initListener() = Unit

    fun updateUnit() {
        val bundle = Bundle()
        // The select_unit preference defaults to 0. A value of 1 maps to MB and 2 maps to kB. Any
        // other value falls back to Mbps, so a stored 5 highlights the Mbps icon.
        when (PreferenceHelper.get(ApplicationHolder.requireApplication(), "select_unit", 0)) {
            1 -> {
                bundle.putString("Unit", "MB")
                uiStates.mbpsIcon.set(null)
                uiStates.mbIcon.set(selectedDrawable)
                uiStates.kbIcon.set(null)
            }

            2 -> {
                bundle.putString("Unit", "kB")
                uiStates.mbpsIcon.set(null)
                uiStates.mbIcon.set(null)
                uiStates.kbIcon.set(selectedDrawable)
            }

            else -> {
                bundle.putString("Unit", "Mbps")
                uiStates.mbpsIcon.set(selectedDrawable)
                uiStates.mbIcon.set(null)
                uiStates.kbIcon.set(null)
            }
        }
        // Runs on every call, including the first one from initView, so an event is logged even
        // when nothing was clicked.
        analytics?.a(bundle, "settings_unit_application_p")

        // Dispatched after every unit refresh, including the first call from initView.
        messenger.dispatch(ShowRateDialogEvent)
    }

    /**
     * This holder is obtained through viewModels, so its icon and version fields survive
     * configuration changes while the fragment's view is rebuilt.
     */
    class SettingFragmentUIStates : StateHolder() {
        @JvmField val mbpsIcon: ObservableField<Drawable> = ObservableField()
        @JvmField val mbIcon: ObservableField<Drawable> = ObservableField()
        @JvmField val kbIcon: ObservableField<Drawable> = ObservableField()

        @JvmField val versionName: State<String?>

        init {
            val context = ApplicationHolder.requireApplication()
            val packageName = context.packageName
            val packageManager = context.packageManager
            var version: String? = ""
            try {
                version = packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: Exception) {
                // Version stays empty when the package info is unavailable
            }
            versionName = State(version)
        }
    }

}
