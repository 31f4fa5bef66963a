/*
 * Clears the shared provider ref when the upstream flow throws; both the collector and the
 * exception are left unused.
 */
package com.my.speedtestlibrary

import kotlin.jvm.internal.Ref
import com.my.speedtestlibrary.models.STProvider
import kotlinx.coroutines.flow.FlowCollector

class ResetProviderOnErrorCoroutine(private val provider: Ref.ObjectRef<STProvider?>) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable){
        provider.element= null
    }
}
