package state

/**
 * The speed screen's test phase: idle, connecting to the server, the gauge's prepare sweep, then
 * the download and the upload test.
 */
enum class SpeedState {
    /**
     * Constants follow the order of the test phases. Reordering them changes ordinal() and the
     * order of values().
     */
    IDLE,
    CONNECT,
    READY,
    RUN_TESTING_DOWNLOAD,
    RUN_TESTING_UPLOAD
}
