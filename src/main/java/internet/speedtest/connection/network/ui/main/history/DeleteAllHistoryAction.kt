package internet.speedtest.connection.network.ui.main.history

/**
 * Rows are deleted before the intent is echoed, so the fragment's toast follows a finished delete.
 */
internal suspend fun HistoryRequester.deleteAllHistory(intent: CleanAllHistory) {
    historyDao.deleteAll()
    dispatchResult(intent)
}
