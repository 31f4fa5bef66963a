/*
 * Carries the looked-up History back to the screen, null when nothing matched. Equality and hash
 * follow only the history field, so two events with equal histories compare equal.
 */
package internet.speedtest.connection.network.ui.result

import internet.speedtest.connection.network.model.entity.History

class ResultHistoryEvent : ResultIntent() {

    var history: History? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultHistoryEvent) return false
        if (history != other.history) return false
        return true
    }

    override fun hashCode(): Int {
        return history?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ResultGetHistory(history=$history)"
    }

}
