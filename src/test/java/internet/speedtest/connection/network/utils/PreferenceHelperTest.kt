/*
 * Robolectric test that PreferenceHelper stores values of different types and reads them back with
 * the same type, falling back to the caller's default when a key holds nothing.
 */
package internet.speedtest.connection.network.utils

import com.vallelia.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class PreferenceHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun writtenPreferenceIsReadBack() {
        // Before anything is written, the default of 0 comes back.
        assertEquals(0, PreferenceHelper.get<Int>(context, "select_unit", 0))
        PreferenceHelper.put(context, "select_unit", 2)
        PreferenceHelper.put(context, "showed_comment", true)
        assertEquals(2, PreferenceHelper.get<Int>(context, "select_unit", 0))
        assertEquals(true, PreferenceHelper.get(context, "showed_comment", false))
        // "vpn_server" was never written, so the supplied default "none" is returned.
        assertEquals("none", PreferenceHelper.get(context, "vpn_server", "none"))
    }
}
