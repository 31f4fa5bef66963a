/*
 * Asks the requester for all history as a plain list for export, and the list comes back in data.
 */
package internet.speedtest.connection.network.ui.main.history

import internet.speedtest.connection.network.model.entity.History

class GetShareAllHistoryEvent : HistoryIntent() {
    var data: List<History>? = null

    /**
     * Equality uses only data, so events whose data is null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetShareAllHistoryEvent) return false

        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetShareAllHistory(data=$data)"
    }
}
