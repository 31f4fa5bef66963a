/*
 * Creates a new object for a type code on every call, so an instance can act as a lazy
 * initializer. Depending on the code it returns a view model store, a JSON text for a GET request,
 * an internet network request, a history list adapter, a paging source over the history table, or
 * a click forwarder.
 */
package com.vallelia.base

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ViewModelStore
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import database.HistoryPagingSource
import internet.speedtest.connection.network.adapter.HistoryListAdapter
import kotlin.collections.HistoryDaoStore

class LazyValueFactory(private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when(type) {
            0 -> ViewModelStore()
            // JSON text for a GET request with two User-Agent values, gzip and deflate encoding,
            // keep-alive and no-cache.
            1 -> "{\"version\":\"1.1\",\"method\":\"GET\",\"headers\":{\"User-Agent\":[\"Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.143 Safari/537.36\",\"Mozilla/5.0 (iPhone; CPU iPhone OS 10_0_2 like Mac OS X) AppleWebKit/601.1 (KHTML, like Gecko) CriOS/53.0.2785.109 Mobile/14A456 Safari/601.1.46\"],\"Accept-Encoding\":[\"gzip, deflate\"],\"Connection\":[\"keep-alive\"],\"Pragma\":\"no-cache\"}}"
            // Requests networks that have internet capability and are not restricted.
            2 -> NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .build()
            3 -> ClickableView()
            4 -> ClickableView()
            5 -> HistoryListAdapter()
            6 -> {
                // Throws if historyDao has not been set yet.
                val historyDao = HistoryDaoStore.historyDao
                    ?: throw UninitializedPropertyAccessException("lateinit property historyDao has not been initialized")
                // The query has no bound arguments (0) and reads every history row, newest date
                // first.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT `history`.`d_speed` AS `d_speed`, `history`.`u_speed` AS `u_speed`, `history`.`ping` AS `ping`, `history`.`jitter` AS `jitter`, `history`.`loss` AS `loss`, `history`.`net_type` AS `net_type`, `history`.`operator` AS `operator`, `history`.`server_name` AS `server_name`, `history`.`ip` AS `ip`, `history`.`date` AS `date`, `history`.`uuid` AS `uuid`, `history`.`id` AS `id` FROM history ORDER BY date DESC ",
                    0
                )
                // The table array names history as the table this source reads from.
                HistoryPagingSource(historyDao, query, historyDao.db as RoomDatabase, arrayOf("history"))
            }
            7 -> ClickableView()
            8 -> ClickableView()
            // Codes 3, 4 and 7 to 9, and any unmatched value such as -1, all produce a new
            // ClickableView.
            9 -> ClickableView()
            else ->  ClickableView()
        }
    }
}
