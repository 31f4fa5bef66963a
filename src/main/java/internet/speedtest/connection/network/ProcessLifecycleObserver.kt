/*
 * Logs each process lifecycle callback at error level under the tag "AppObserver". onDestroy only
 * defers to the default implementation.
 */
package internet.speedtest.connection.network

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ProcessLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        Log.e("AppObserver", "onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.e("AppObserver", "onStart")
    }

    override fun onStop(owner: LifecycleOwner) {

        Log.e("AppObserver", "onStop")
        // The timestamp is read and then discarded.
        System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.e("AppObserver", "onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.e("AppObserver", "onResume")
    }
}
