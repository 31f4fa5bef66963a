/*
 * Deletes all history rows through the DAO, then emits the CleanAllHistory intent.
 * DeleteAllHistoryAction wraps that call as a suspend job run in a CoroutineScope.
 */
package internet.speedtest.connection.network.ui.main.history

import kotlin.collections.HistoryDaoStore
import kotlinx.coroutines.CoroutineScope

internal suspend fun HistoryRequester.deleteAllHistory(intent: CleanAllHistory) {
    HistoryDaoStore.getHistoryDao().deleteAll()
    // Emitted only after deleteAll returns, so a failed delete never reaches observers.
    emit(intent)
}

/**
 * The delete job HistoryRequester launches for a CleanAllHistory intent.
 */
class DeleteAllHistoryAction(private val requester: HistoryRequester, private val intent: CleanAllHistory) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requester.deleteAllHistory(intent)
}
