/*
 * Fetches the share-all history list, stores it on the given event and emits that event through
 * the requester in one suspend call.
 */
package internet.speedtest.connection.network.ui.main.history

import kotlin.collections.HistoryDaoStore
import kotlinx.coroutines.CoroutineScope

class LoadHistoryAction(
    private val event: GetShareAllHistoryEvent,
    private val requester: HistoryRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = HistoryDaoStore.getHistoryDao().getShareAllHistory()
        event.data = list
        requester.emit(event)
    }
}
