/*
 * Fetches the provider details into the shared ref. ProviderFlowProducer's flow runs on the IO
 * dispatcher, and ProviderUpdater of kind 0 stores the parsed result. An upstream error resets the
 * ref to null, and the ref is read only after collect returns.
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

class FetchProviderCoroutine(private val repo: ProviderRepository,private val provider: Ref.ObjectRef<STProvider?>) {

    suspend fun invoke(): STProvider? {
        flow(ProviderFlowProducer(repo))
            .flowOn(Dispatchers.IO)
            .catch(ResetProviderOnErrorCoroutine(provider))
            .collect(ProviderUpdater(provider,0))

        return provider.element
    }

}
