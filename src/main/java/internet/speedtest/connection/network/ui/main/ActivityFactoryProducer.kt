/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, as the factory argument of
 * ViewModelLazy in MainActivity.
 */
package internet.speedtest.connection.network.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
