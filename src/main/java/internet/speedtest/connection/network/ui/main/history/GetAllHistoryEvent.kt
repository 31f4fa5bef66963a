/*
 * Carries a history load request to the requester, and carries the paged result back to
 * HistoryFragment, which reads it from data.
 */
package internet.speedtest.connection.network.ui.main.history

import androidx.paging.PagingData
import internet.speedtest.connection.network.model.entity.History

class GetAllHistoryEvent : HistoryIntent() {
    var data: PagingData<History>? = null

    /**
     * Equality and hash use only data, so two events that are still empty are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAllHistoryEvent) return false

        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetAllHistory(data=$data)"
    }
}
