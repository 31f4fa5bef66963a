/*
 * Carries the uuid of a stored test result to look up. Two events are equal, and hash alike,
 * exactly when their uuids match, null included.
 */
package internet.speedtest.connection.network.ui.result

import java.util.UUID

class GetHistoryEvent : ResultIntent() {

    var uuid: UUID? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetHistoryEvent) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetHistory(uuid=$uuid)"
    }
}
