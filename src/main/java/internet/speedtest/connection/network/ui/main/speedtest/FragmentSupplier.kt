/*
 * Wraps a fixed Fragment as a no-argument function that returns that same instance on every call.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
