/*
 * Function object that returns, on every call, the Fragment it was built with.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
