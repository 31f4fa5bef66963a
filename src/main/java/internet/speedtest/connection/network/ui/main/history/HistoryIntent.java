/*
 * Empty abstract root of the intents that HistoryRequester sorts by type in onEvent.
 */
package internet.speedtest.connection.network.ui.main.history;

public abstract class HistoryIntent {
}
