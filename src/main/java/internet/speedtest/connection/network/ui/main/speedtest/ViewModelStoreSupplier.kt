/*
 * Same lookup as ViewModelStoreProvider: each call takes the owner from the Lazy and returns its
 * current viewModelStore.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
