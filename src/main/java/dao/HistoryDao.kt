/*
 * Stores and reads speed-test History rows through Room. insert and deleteAll run their SQL inside
 * a transaction, and roll back if the statement throws. The two reads take pooled queries, pass a
 * cancellation signal, and turn the rows into History objects with convertRows;
 * HistoryPagingSource reuses convertRows for its pages. One DateConverter maps the date and uuid
 * columns in both directions.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import converter.DateConverter
import internet.speedtest.connection.network.model.entity.History
import java.util.UUID
import java.util.concurrent.Callable

/**
 * The history DAO, written as Room 2.6's generated implementation would be: every call runs on
 * Room's executors through CoroutinesRoom and its writes invalidate the history table.
 */
class HistoryDao(@JvmField val db: RoomDatabase) {
    /**
     * Shared by every bind and read: Date goes to and from epoch millis, and UUID goes to and from
     * its text form.
     */
    private val __dateConverter = DateConverter()

    private val __insertionAdapterOfHistory = object : EntityInsertionAdapter<History>(db) {
        // The placeholders follow the column list, so bind must use the same order. nullif(?, 0)
        // turns an id of 0 into NULL, so a new entity gets a generated key instead of the key 0;
        // any other id is written as given, and a clash aborts the insert.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `history` (`d_speed`,`u_speed`,`ping`,`jitter`,`loss`,`net_type`,`operator`,`server_name`,`ip`,`date`,`uuid`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

        // SQLite indexes are 1-based and match the column list in createQuery. The Int fields
        // ping, jitter and loss are widened to Long.
        override fun bind(statement: SupportSQLiteStatement, entity: History) {
            statement.bindDouble(1, entity.dSpeed)
            statement.bindDouble(2, entity.uSpeed)
            statement.bindLong(3, entity.ping.toLong())
            statement.bindLong(4, entity.jitter.toLong())
            statement.bindLong(5, entity.loss.toLong())
            statement.bindString(6, entity.netType)
            statement.bindString(7, entity.operator)
            statement.bindString(8, entity.serverName)
            statement.bindString(9, entity.ip)
            val _tmp = __dateConverter.dateToTimestamp(entity.date)
            // A null date is stored as NULL, but convertRows throws when it reads that row back.
            if (_tmp == null) statement.bindNull(10) else statement.bindLong(10, _tmp)
            val _tmp_1 = __dateConverter.uuidToString(entity.uuid)
            if (_tmp_1 == null) statement.bindNull(11) else statement.bindString(11, _tmp_1)
            // This binds the twelfth placeholder, the one wrapped in nullif, so an id of 0 reaches
            // the table as NULL.
            statement.bindLong(12, entity.id)
        }
    }

    /**
     * The DELETE is compiled once and reused; acquire and release hand the one statement out and
     * take it back.
     */
    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM history"
    }

    /**
     * The true flag sends the work to Room's transaction executor. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    suspend fun insert(history: History) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                __insertionAdapterOfHistory.insert(history)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable {
            // The statement is acquired before the transaction starts. The outer finally releases
            // it even when the delete or the commit throws, so the shared statement is always
            // given back.
            val _stmt = __preparedStmtOfDeleteAll.acquire()
            try {
                db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        })
    }

    suspend fun getShareAllHistory(): List<History> {
        // This takes a query from Room's pool; the finally below releases it back. Rows come
        // newest first, because date holds epoch millis.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY date DESC", 0)
        // Cancelling the calling coroutine fires this signal, which stops the running query.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable {
            val _cursor = query(db, _statement, false, null)
            try {
                convertRows(_cursor)
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    suspend fun queryByUuid(uuid: UUID): History? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE uuid = ?", 1)
        val _tmp = __dateConverter.uuidToString(uuid)
        // uuidToString never returns null for a non-null UUID, so the bindNull branch does not run
        // here.
        if (_tmp == null) _statement.bindNull(1) else _statement.bindString(1, _tmp)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable {
            val _cursor = query(db, _statement, false, null)
            try {
                // No matching row gives null. The query has no ORDER BY, so if several rows match,
                // the first one in cursor order is returned.
                convertRows(_cursor).firstOrNull()
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Reads every row of a cursor over the history columns, in cursor order.
     */
    fun convertRows(cursor: Cursor): List<History> {
        // Columns are found by name rather than position, so any SELECT that returns these columns
        // in any order works, including the paged subquery. A missing column throws.
        val _cursorIndexOfDSpeed = getColumnIndexOrThrow(cursor, "d_speed")
        val _cursorIndexOfUSpeed = getColumnIndexOrThrow(cursor, "u_speed")
        val _cursorIndexOfPing = getColumnIndexOrThrow(cursor, "ping")
        val _cursorIndexOfJitter = getColumnIndexOrThrow(cursor, "jitter")
        val _cursorIndexOfLoss = getColumnIndexOrThrow(cursor, "loss")
        val _cursorIndexOfNetType = getColumnIndexOrThrow(cursor, "net_type")
        val _cursorIndexOfOperator = getColumnIndexOrThrow(cursor, "operator")
        val _cursorIndexOfServerName = getColumnIndexOrThrow(cursor, "server_name")
        val _cursorIndexOfIp = getColumnIndexOrThrow(cursor, "ip")
        val _cursorIndexOfDate = getColumnIndexOrThrow(cursor, "date")
        val _cursorIndexOfUuid = getColumnIndexOrThrow(cursor, "uuid")
        val _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
        // Sizing the list from cursor.count avoids regrowing it while the rows are read.
        val _result = ArrayList<History>(cursor.count)
        while (cursor.moveToNext()) {
            // A NULL date or uuid makes error() throw IllegalStateException, and that ends the
            // whole read, not just this row.
            val _tmpDate = __dateConverter.fromTimestamp(
                if (cursor.isNull(_cursorIndexOfDate)) null else cursor.getLong(_cursorIndexOfDate)
            ) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val _tmpUuid = __dateConverter.fromUuidString(
                if (cursor.isNull(_cursorIndexOfUuid)) null else cursor.getString(_cursorIndexOfUuid)
            ) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            val _item = History(
                cursor.getDouble(_cursorIndexOfDSpeed),
                cursor.getDouble(_cursorIndexOfUSpeed),
                cursor.getInt(_cursorIndexOfPing),
                cursor.getInt(_cursorIndexOfJitter),
                cursor.getInt(_cursorIndexOfLoss),
                cursor.getString(_cursorIndexOfNetType),
                cursor.getString(_cursorIndexOfOperator),
                cursor.getString(_cursorIndexOfServerName),
                cursor.getString(_cursorIndexOfIp),
                _tmpDate,
                _tmpUuid
            )
            // id is not a constructor argument, so it is set after the object is built.
            _item.id = cursor.getLong(_cursorIndexOfId)
            _result.add(_item)
        }
        return _result
    }
}
