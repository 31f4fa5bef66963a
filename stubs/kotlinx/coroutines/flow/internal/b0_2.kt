// Stand-in for an obfuscated kotlinx-coroutines internal: the emit reference of a context-switching collector.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class b0_2(private val downstream: FlowCollector<Any?>, continuation: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = downstream.emit(value)
}
