package internet.speedtest.connection.network.ui.main.speedtest

/**
 * One ping reply's round trip, or the average once the summary arrives, in whole milliseconds.
 */
class PingCountIntent : SpeedEvent() {
    /**
     * Stays 0 until a reply or the summary sets it.
     */
    var ping = 0
}
