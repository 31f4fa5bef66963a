/*
 * Works like ViewModelOwnerProvider: each invoke calls the producer again, so the result is not
 * cached here.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
