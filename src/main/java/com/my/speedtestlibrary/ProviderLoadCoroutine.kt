/*
 * Collects a provider flow, produced on the IO dispatcher from the repository, into a reference
 * that the error handler and the collector share.
 */
package com.my.speedtestlibrary

import com.my.speedtestlibrary.models.STProvider
import com.my.speedtestlibrary.repository.ProviderRepository
import com.my.speedtestlibrary.repository.ProviderFlowProducer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Collects the repository flow into the provider reference and returns the result
suspend fun loadProvider(
    repo: ProviderRepository,
    provider: Ref.ObjectRef<STProvider?>,
): STProvider? {
    flow(ProviderFlowProducer(repo))
        .flowOn(Dispatchers.IO)
        .catch(ResetProviderCoroutine(provider))
        .collect(
            ProviderUpdater(
                provider,
                1
            )
        )

    // This reads whatever the collector or the catch handler last left in the reference, which may
    // be null.
    return provider.element
}
