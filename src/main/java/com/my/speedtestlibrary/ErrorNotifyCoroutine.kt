/*
 * Passes a caught flow error's message to the listener's onError after casting it to
 * SpeedRequestContext; the collector argument goes unused.
 */
package com.my.speedtestlibrary

import com.google.android.gms.internal.ads.SpeedRequestContext
import kotlinx.coroutines.flow.FlowCollector

class ErrorNotifyCoroutine(private val listener: SpeedTestContext) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        (listener as SpeedRequestContext).onError(e.message.toString())
    }

}
