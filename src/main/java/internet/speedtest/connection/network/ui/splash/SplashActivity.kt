/*
 * Runs the launch screen: it starts loading a full-screen ad, posts a timeout task, ensures a
 * device identifier exists and passes it to `VirtualLibraryManager`, then forwards to
 * `MainActivity`. Navigation is gated by `isReadyToProceed`, which `onResume` and `onPause` switch
 * so that the app never leaves the splash screen while it is in the background. A deep-link host
 * is kept in `schemeType` and passed on to the main screen.
 */
package internet.speedtest.connection.network.ui.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.helper.widget.ScreenTask
import androidx.fragment.app.LogHelpers

import app.core.AppBridge

import ads.FullScreenAd

import com.zenvivel.dtcommon.utils.loadview.LoadingView
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.base.BaseActivity
import com.bratalia.virtuallibrary.VirtualLibraryManager
import com.bratalia.virtuallibrary.util.PreferenceStore

import splashads.SplashAdLoadCallback

import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.MainActivity

import java.util.UUID

import request.AdLoadRequest

class SplashActivity : BaseActivity() {

    var firebaseAnalytics: FirebaseAnalytics? = null

    var interstitialAd: FullScreenAd? = null
    var loadStep = defaultCounter
    lateinit var loadingView: LoadingView
    var schemeType: String? = null
    /**
     * This flag is true only while the activity is resumed, or once a call to `proceedToMain` has
     * arrived during a pause.
     */
    var isReadyToProceed = false
    var timeoutTask: ScreenTask? = null
    /**
     * Always true, so the only gate on navigation is `isReadyToProceed`.
     */
    val allowNavigation: Boolean = true

    /**
     * Example: a call while resumed finds the flag true (set by `onResume`) and navigates. A call
     * while paused finds it false and only sets it, so the next `onResume` sees true and
     * navigates.
     */
    fun proceedToMain() {
        if (isReadyToProceed) {
            if (allowNavigation) {
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("isSplash", true)
                schemeType?.let { intent.putExtra("schemeType", it) }
                startActivity(intent)
                finish()
            }
        } else {
            isReadyToProceed = true
        }
    }

    companion object {
        const val defaultCounter = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_splash)
        val analytics = FirebaseAnalytics.getInstance(applicationContext)
        this.firebaseAnalytics = analytics
        loadingView = findViewById<LoadingView>(R.id.collision_view)!!
        firebaseAnalytics?.let { LogHelpers.logEvent(it, "splash_activity_create") }
        if (timeoutTask == null) {
            // The task is created only once per activity instance.
            timeoutTask = ScreenTask(this, 6)
        }
        loadingView.visibility = View.VISIBLE

        val adRequest = AdLoadRequest(AppBridge(15))
        FullScreenAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            SplashAdLoadCallback(this, 0)
        )

        postDelayed(timeoutTask!!, 500)

        var androidId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // ID fallback order: first `ANDROID_ID`, then the stored "vpn_userid", and finally a new
        // random UUID. The UUID is saved so later launches reuse it.
        if (androidId.isNullOrEmpty()) {
            androidId = PreferenceStore.getPreference(applicationContext, "vpn_userid", "") as String
            if (androidId.isEmpty()) {
                // 生成随机uuid
                androidId = UUID.randomUUID().toString()
                PreferenceStore.setPreference(applicationContext, "vpn_userid", androidId)
            }
        }

        val instance = VirtualLibraryManager.getInstance()
        instance.get(applicationContext, packageName, androidId)
        // `schemeType` holds the deep-link host, or null when the activity was started without
        // data.
        schemeType = intent?.data?.getHost()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽起始页的返回按钮。
            return false
        }
        // Keys other than Back go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val host: String? = intent.data?.host
        // A new intent without a host keeps the earlier `schemeType` instead of clearing it.
        if (host != null) {
            schemeType = host
        }
    }

    override fun onPause() {
        super.onPause()
        isReadyToProceed = false
    }

    override fun onResume() {
        super.onResume()
        if (isReadyToProceed) {
            proceedToMain()
        }
        isReadyToProceed = true
    }
}
