/*
 * Puts each received PagingData onto the same stored event and emits it through the requester; the
 * cast fails unless that event is a GetAllHistoryEvent.
 */
package internet.speedtest.connection.network.ui.main.history

import androidx.paging.PagingData
import internet.speedtest.connection.network.model.entity.History

class SubmitPagingDataAction(
    private val event: HistoryIntent,
    private val requester: HistoryRequester
) : suspend (PagingData<History>) -> Unit {
    override suspend fun invoke(data: PagingData<History>) {
        (event as GetAllHistoryEvent).data = data
        requester.emit(event)
    }
}
