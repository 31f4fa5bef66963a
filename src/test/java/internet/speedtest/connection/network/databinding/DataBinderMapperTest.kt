/*
 * Checks that inflating ViewItemHistoryBinding under the app theme gives the
 * ViewItemHistoryBindingImpl class, that its fields hold the views carrying the layout's ids, and
 * that DataBindingUtil maps the root view back to the same binding object.
 */
package internet.speedtest.connection.network.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class DataBinderMapperTest {
    @Test
    fun inflateBuildsTheBindingImplOfTheLayout() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set before inflating, so theme attributes used by the layout can resolve.
        context.setTheme(R.style.Theme_IDOSpeedTest)
        // With attachToParent false, the FrameLayout only provides layout params and the row is
        // not added to it.
        val binding = ViewItemHistoryBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

        assertEquals(ViewItemHistoryBindingImpl::class.java, binding.javaClass)
        assertEquals(R.id.date_text, binding.dateText.id)
        assertEquals(R.id.um_text, binding.umText.id)
        // assertSame checks identity, not equality, so the root view must be tagged with this
        // exact binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }
}
