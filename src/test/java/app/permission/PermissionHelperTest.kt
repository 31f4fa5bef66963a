/*
 * Checks PermissionHelper under Robolectric with one storage permission, first already granted and
 * then denied. request builds a started activity, adds the permission twice and requests it with a
 * callback. The callback records granted names followed by the allGranted flag, and records denied
 * names in a separate list. In the granted case a report is expected without any system prompt. In
 * the denied case one prompt is expected, and a denied report follows once a denial result is fed
 * back.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permissions.PermissionCallback

@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionHelperTest {
    private val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * granted receives the permission names and then a Boolean, which is why it is typed
     * ArrayList<Any>.
     */
    private val granted = ArrayList<Any>()
    private val denied = ArrayList<Any>()
    private val callback = object : PermissionCallback {
        override fun onGranted(permissions: ArrayList<String>, allGranted: Boolean) { granted.addAll(permissions); granted.add(allGranted) }
        override fun onDenied(permissions: ArrayList<String>) { denied.addAll(permissions) }
    }

    private fun request(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = PermissionHelper(activity)
        // The same permission is added twice, yet both tests expect it only once in the report and
        // in the prompt, so duplicates must collapse.
        holder.addPermissions(storage, storage)
        holder.request(callback)
        return activity
    }

    @Test
    fun grantedPermissionIsReportedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage)
        val activity = request()

        assertEquals(listOf(storage, true), granted)
        assertTrue(denied.isEmpty())
        // A null lastRequestedPermission means the activity never asked the system for any
        // permission.
        assertTrue(shadowOf(activity).lastRequestedPermission == null)
        assertTrue(PermissionHelper.isGranted(activity, storage))
    }

    @Test
    fun deniedPermissionIsAskedForThenReported() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage)
        val activity = request()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(storage), asked.requestedPermissions.toList())

        // Feeds a result back through the activity as the system would, using the helper's own
        // request code, with one PERMISSION_DENIED for the single requested name.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf(storage), denied)
        assertTrue(granted.isEmpty())
        assertFalse(PermissionHelper.isGranted(activity, storage))
    }
}
