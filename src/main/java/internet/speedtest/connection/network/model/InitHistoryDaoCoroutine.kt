package internet.speedtest.connection.network.model

import android.content.Context
import androidx.room.Room
import kotlin.collections.HistoryDaoStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Opens the shared history database on first use and publishes its DAO.
internal fun initHistoryDao(context: Context) {
    // Holding the lock across the null check and the build means concurrent first calls open one
    // database, not several.
    val instance = synchronized(HistoryRecordsDB.LOCK) {
        HistoryRecordsDB.INSTANCE
            ?: Room.databaseBuilder(
                context.applicationContext,
                HistoryRecordsDB::class.java,
                "history_records_db"
            ).fallbackToDestructiveMigration().build().also {
                HistoryRecordsDB.INSTANCE = it
            }
    }
    // This runs on every call, so HistoryDaoStore.historyDao is reset to the same instance's DAO after the
    // first.
    HistoryDaoStore.historyDao = instance.historyDao()
}

/**
 * The init job App launches on the IO dispatcher; the continuation argument is unused.
 */
class InitHistoryDaoCoroutine(private val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initHistoryDao(context)
}
