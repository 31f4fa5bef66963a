/*
 * Adapts an owner-producing lambda to Function0 and calls it afresh on every invoke, with no
 * caching.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
