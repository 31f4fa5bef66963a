/*
 * Loads pages of History for Paging by running a COUNT and a LIMIT/OFFSET page of the source query
 * inside one Room transaction. The row count is taken on the first load and cached in itemCount,
 * and every later page is cut against it. The table observer is added lazily on the first load,
 * and it is removed when the source is invalidated.
 */
package database

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import dao.HistoryDao
import internet.speedtest.connection.network.model.entity.History
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages the history query by LIMIT/OFFSET, keyed by row position, as room-paging's
 * LimitOffsetPagingSource does. A write to any of the tables invalidates it, so the Pager builds
 * a fresh source and the list shows the change.
 */
class HistoryPagingSource(
    private val dao: HistoryDao,
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    tables: Array<String>
) : PagingSource<Int, History>() {

    /**
     * Row count at the first load, -1 before it; later pages are cut against it.
     */
    @Volatile
    private var itemCount = -1

    /**
     * compareAndSet makes sure the observer is added once, even if loads run at the same time.
     */
    private val registered = AtomicBoolean(false)

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        // Removing the observer on invalidation keeps the tracker from holding on to a source that
        // is no longer used.
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, History> {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
        }
        // Counting and paging in the same transaction means both read the same table contents.
        val result = CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                if (itemCount < 0) {
                    itemCount = queryItemCount()
                }
                val page = queryPage(params, itemCount)
                db.setTransactionSuccessful()
                page
            } finally {
                db.endTransaction()
            }
        })
        // If the tables changed while the query ran, Invalid tells the Pager to drop this page and
        // build a new source.
        return if (invalid) LoadResult.Invalid() else result
    }

    override fun getRefreshKey(state: PagingState<Int, History>): Int? {
        val anchor = state.anchorPosition ?: return null
        // The refresh window is centred on the anchor. With anchor 50 and initialLoadSize 30 the
        // key is 35; with anchor 10 it is max(0, -5), which gives 0.
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }

    fun convertRows(cursor: android.database.Cursor): List<History> = dao.convertRows(cursor)

    private fun queryItemCount(): Int {
        // The source SQL is wrapped as a subquery and its bound arguments are copied across, so
        // the count sees the same filter.
        val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        countQuery.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(countQuery)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            countQuery.release()
        }
    }

    private fun queryPage(params: LoadParams<Int>, count: Int): LoadResult<Int, History> {
        val key = params.key ?: 0
        // A prepend near the top loads only the rows above the key. With key 5 and loadSize 20,
        // limit is 5 and offset is 0, which gives rows 0 to 4.
        val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val argCount = sourceQuery.argCount
        val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        pageQuery.copyArgumentsFrom(sourceQuery)
        pageQuery.bindLong(argCount + 1, limit.toLong())
        pageQuery.bindLong(argCount + 2, offset.toLong())
        val cursor = query(db, pageQuery, false, null)
        val data = try {
            convertRows(cursor)
        } finally {
            cursor.close()
            pageQuery.release()
        }
        val nextPosition = offset + data.size
        // A short page, an empty page, or reaching the count ends appending. With offset 20, 20
        // rows and count 50, nextKey is 40.
        val nextKey = if (data.isEmpty() || data.size < limit || nextPosition >= count) null else nextPosition
        val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
        // itemsBefore is the offset and itemsAfter is the rows left, clamped at 0. In the example
        // above, itemsAfter is 10.
        return LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, count - nextPosition))
    }
}
