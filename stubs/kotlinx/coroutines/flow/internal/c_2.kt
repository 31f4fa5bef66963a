// Stand-in for an obfuscated kotlinx-coroutines internal: withContextUndispatched.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object c_2 {
    @JvmStatic
    suspend fun b(context: CoroutineContext, value: Any?, countOrElement: Any?, block: b0_2) =
        withContext(context) { block(value) }
}
