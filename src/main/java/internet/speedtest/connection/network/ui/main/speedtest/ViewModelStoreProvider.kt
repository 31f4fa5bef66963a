/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invoke runs the Lazy's
 * initialiser, and later calls reuse that owner.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
