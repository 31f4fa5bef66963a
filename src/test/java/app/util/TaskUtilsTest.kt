/*
 * Pins down TaskUtils' speed formatting for the unit indexes 0, 1 and 2, along with its rounding
 * helpers. It also checks that a consent string one code short yields an empty map. Finally it
 * checks that a Glide module is built from its class name by ApplicationHolder.
 */
package app.util

import android.content.Context
import app.core.AppBridge
import app.util2.ApplicationHolder
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskUtilsTest {
    @Test
    fun formatsEachUnitWithTwoDecimals() {
        // Unit 1 divides by 8 (80 gives 10.0). Unit 2 multiplies by 125: 1.5 gives 187.5, which is
        // shown as 187.
        assertEquals("80.0", TaskUtils.formatValue(80f, 0))      // Mbps as is
        assertEquals("10.0", TaskUtils.formatValue(80f, 1))      // MB/s
        assertEquals("187", TaskUtils.formatValue(1.5f, 2))      // KB/s, whole number
        // At most two decimals are kept, and trailing zeros past the first are dropped, so 80
        // shows as 80.0, not 80.00.
        assertEquals("12.35", TaskUtils.formatValue(12.345f, 0))
        // the float just below 1.005 rounds down
        assertEquals("1.0", TaskUtils.formatValue(1.005f, 0))
    }

    @Test
    fun formatsRoundedToWholeNumbers() {
        assertEquals("100", TaskUtils.formatRounded(99.6f, 0))
        assertEquals("3", TaskUtils.formatRounded(20f, 1))       // 2.5 rounds half up
        assertEquals("63", TaskUtils.formatRounded(0.5f, 2))     // 62.5
        // roundToTwoDecimals rounds halves to even instead, so 0.125 gives 0.12, not 0.13.
        assertEquals(0.12f, TaskUtils.roundToTwoDecimals(0.125f), 0f)   // HALF_EVEN
    }

    /**
     * An empty GlideModule with a no-argument constructor, so it can be built from its name alone.
     */
    class NoOpModule : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: com.bumptech.glide.Glide, registry: Registry) {}
    }

    @Test
    fun consentStringOneCodeShortGivesAnEmptyMap() {
        // the marker plus one code per consent type is needed; "1-" lacks a code
        assertEquals("1--", AppBridge.fromString("1-").toString())
    }

    @Test
    fun glideModuleIsInstantiatedByName() {
        // Only the class of the returned instance is checked.
        assertEquals(NoOpModule::class.java, ApplicationHolder.instantiateGlideModule(NoOpModule::class.java.name).javaClass)
    }
}
