package internet.speedtest.connection.network.ui.result

import kotlin.collections.HistoryDaoStore
import kotlinx.coroutines.CoroutineScope

// Loads the stored test result for the event's uuid and sends it back, null when none is stored.
suspend fun ResultRequester.handleGetHistory(event: GetHistoryEvent) {
    // The !! throws if the event was sent without a uuid; ResultActivity always sets one before
    // sending.
    val history = HistoryDaoStore.historyDao.queryByUuid(event.uuid!!)
    emit(ResultHistoryEvent().apply { this.history = history })
}

/**
 * The lookup job ResultRequester launches for a GetHistoryEvent.
 */
class GetHistoryHandler(private val requester: ResultRequester, private val event: GetHistoryEvent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requester.handleGetHistory(event)
}
