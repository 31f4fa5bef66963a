package internet.speedtest.connection.network.ui.main.speedtest

import kotlin.collections.HistoryDaoStore
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the history of a finished test and passes the event on as a result.
 */
class SaveHistoryContinuation(val event: SaveHistoryAction, val requester: SpeedRequester) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the caller's coroutine; insert must finish before the result is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val historyDao = HistoryDaoStore.getHistoryDao()
        // Throws if the history is null, and then no result is sent.
        historyDao.insert(event.history!!)
        requester.emit(event)
    }
}
