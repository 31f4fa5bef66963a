/*
 * Flow catch action that ignores the error and sets the shared provider ref to null, so a later
 * read sees no provider.
 */
package com.my.speedtestlibrary

import com.my.speedtestlibrary.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ResetProviderCoroutine(private val provider: Ref.ObjectRef<STProvider?>) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable){
        provider.element= null
    }
}
