/*
 * Resolves CreationExtras in the same order as CreationExtrasProvider: the explicit producer
 * first, then the owner's default extras, then the empty extras.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Copying the property into a local lets the compiler smart-cast it to non-null for the
        // call below.
        val extrasProducer = extrasProducer
        val extras: CreationExtras
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            if (extras != null) return extras
        }
        val owner = ownerDelegate.value
        // Owners that do not implement HasDefaultViewModelProviderFactory fall back to
        // CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
