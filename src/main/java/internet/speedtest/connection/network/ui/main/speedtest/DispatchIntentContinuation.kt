/*
 * Suspend lambda that, when run in a coroutine, emits its stored SpeedEvent through the requester.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import kotlinx.coroutines.CoroutineScope

class DispatchIntentContinuation(val requester: SpeedRequester, val speedIntent: SpeedEvent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.emit(speedIntent)
    }
}
