/*
 * Base screen that pins font scaling to 1 and lays content edge to edge behind a transparent
 * status bar with light icons. It also gives subclasses a main-thread postDelayed whose pending
 * tasks are dropped when the activity is destroyed. Window setup runs before super.onCreate.
 * Posted runnables carry the activity as their token, so onDestroy removes exactly those.
 */
package com.vallelia.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every resource lookup passes through here. When the font scale differs from 1, the base
     * context's configuration is rewritten with scale 1 and pushed into these resources, so text
     * ignores the user's font setting; for example, a scale of 1.3 is reset to 1.
     */
    final override fun getResources(): Resources {
        return super.getResources()?.apply {
            if (configuration.fontScale != 1f) {
                val baseConfiguration = baseContext.resources.configuration
                baseConfiguration.fontScale = 1f
                updateConfiguration(baseConfiguration, displayMetrics)
            }
        }!!
    }

    /**
     * Schedules at an absolute uptime on the main looper. A negative delay is clamped to 0, so -50
     * runs as soon as possible. Returns false if the message could not be queued.
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long) = mainHandler
        .postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis.coerceAtLeast(0))

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置全面屏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Only the existing LIGHT_STATUS_BAR bit survives the mask. It is combined with the
            // stable and fullscreen layout flags, and is cleared again further down.
            with(window.decorView.systemUiVisibility) {
                window.decorView.systemUiVisibility =
                    (this and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        window.statusBarColor = Color.TRANSPARENT

        // 设置透明状态栏
        val contentView: ViewGroup = this.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)!!
        var statusBarView = contentView.findViewWithTag<View>("TAG_STATUS_BAR")
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            statusBarView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // No tagged view exists yet, so one is created with full width (-1) and the system
            // status bar height. It is tagged so that a later pass reuses it instead of adding a
            // second one.
            statusBarView = View(this)
            val systemResources = Resources.getSystem()
            val statusBarHeightId = systemResources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            // If the system has no such dimen, getIdentifier yields 0 and this lookup throws
            // Resources.NotFoundException.
            val statusBarHeight = systemResources.getDimensionPixelSize(statusBarHeightId)
            statusBarView.layoutParams = ViewGroup.LayoutParams(-1, statusBarHeight)
            statusBarView.setBackgroundColor(Color.TRANSPARENT)
            statusBarView.tag = "TAG_STATUS_BAR"
            contentView.addView(statusBarView)
        }

        // 设置状态栏字体色彩
        with(window) {
            if (sdkInt >= Build.VERSION_CODES.M) {
                // Clearing LIGHT_STATUS_BAR requests light status bar icons, which overrides
                // whatever the mask above kept.
                decorView?.run {
                    systemUiVisibility =
                        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes only runnables posted through postDelayed, since those use this activity as
        // their token.
        mainHandler.removeCallbacksAndMessages(this)
    }
}
