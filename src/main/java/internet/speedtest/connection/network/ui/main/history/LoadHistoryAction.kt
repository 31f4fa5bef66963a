package internet.speedtest.connection.network.ui.main.history

import kotlin.collections.e0_2

class LoadHistoryAction(
    private val event: GetShareAllHistoryEvent,
    private val requester: HistoryRequester
) {
    /**
     * The list is stored on the event before it is sent, so the requester receives the filled-in
     * event.
     */
    suspend operator fun invoke() {
        val list = e0_2.getHistoryDao().getShareAllHistory()
        event.items = list
        requester.sendResult(event)
    }
}
