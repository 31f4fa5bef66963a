package com.my.speedtestlibrary

import com.google.android.gms.internal.ads.xi1
import kotlinx.coroutines.flow.FlowCollector

class ErrorNotifyCoroutine(private val listener: SpeedTestContext) : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Forwards only the message of the flow failure; a null message arrives as "null".
     */
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        (listener as xi1).e(e.message.toString())
    }

}
