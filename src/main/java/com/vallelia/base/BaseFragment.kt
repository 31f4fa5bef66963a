/*
 * Fragment base that keeps the host activity from onAttach. It offers a main-thread postDelayed
 * whose tasks carry this fragment as their token and are removed in onDestroy.
 */
package com.vallelia.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Set in onAttach. Reading it or appContext earlier throws, and a host that is not an
     * AppCompatActivity fails the cast there.
     */
    lateinit var mActivity: AppCompatActivity
    val appContext: Context
        get() = mActivity.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A negative delay is clamped to 0, so the runnable runs at the current uptime.
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long) = mainHandler
        .postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis.coerceAtLeast(0))

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(this)
    }
}
