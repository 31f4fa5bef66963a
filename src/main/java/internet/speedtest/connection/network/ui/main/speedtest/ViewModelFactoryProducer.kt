/*
 * Chooses the ViewModel factory at call time. The lazy owner is resolved only on invoke, and its
 * default factory is used ahead of the fragment's.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            // If the owner has no default factory, the fragment's factory is used instead.
            factory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
