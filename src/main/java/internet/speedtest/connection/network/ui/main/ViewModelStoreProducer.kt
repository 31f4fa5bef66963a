/*
 * Supplies the activity's ViewModelStore on demand, as the store argument of ViewModelLazy in
 * MainActivity.
 */
package internet.speedtest.connection.network.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
