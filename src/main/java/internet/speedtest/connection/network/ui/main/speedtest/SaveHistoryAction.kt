/*
 * SpeedEvent holding a History to save, which may be null; toString prints it as SaveHistory.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import internet.speedtest.connection.network.model.entity.History

data class SaveHistoryAction(
    var history: History?
) : SpeedEvent() {
    override fun toString(): String = "SaveHistory(history=$history)"
}
