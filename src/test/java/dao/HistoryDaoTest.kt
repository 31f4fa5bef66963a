/*
 * Exercises the history DAO on the database that InitHistoryDaoCoroutine opens: rows are inserted,
 * read back newest first and looked up by UUID. Before each test the database is opened. After it,
 * HistoryRecordsDB.INSTANCE is closed and both static holders are set to null, so the next test
 * opens a new database instead of reaching a closed one.
 */
package dao

import internet.speedtest.connection.network.model.HistoryRecordsDB
import internet.speedtest.connection.network.model.InitHistoryDaoCoroutine
import internet.speedtest.connection.network.model.entity.History
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID
import kotlin.collections.HistoryDaoStore

@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryDaoTest {
    @Before
    fun openDatabase() = runBlocking {
        // runBlocking does not return until coroutines started in its scope have finished, so the
        // database is ready before the test body runs.
        InitHistoryDaoCoroutine(RuntimeEnvironment.getApplication(), null).invoke(this)
    }

    @After
    fun closeDatabase() {
        HistoryRecordsDB.INSTANCE?.close()
        HistoryRecordsDB.INSTANCE = null
        HistoryDaoStore.historyDao = null
    }

    /**
     * Rows differ only in download speed and date. Every other field is fixed.
     */
    private fun row(download: Double, millis: Long) =
        History(download, 1.0, 20, 3, 0, "WIFI", "ISP", "Server", "10.0.0.1", Date(millis))

    @Test
    fun storesRowsAndReturnsNewestFirst() = runBlocking {
        val dao = HistoryDaoStore.getHistoryDao()
        // Inserted at 1 s, 3 s and 2 s, out of date order. Reading them back as 30, 20, 10
        // requires newest-first ordering (which here is also fastest-first).
        val rows = listOf(row(10.0, 1_000), row(30.0, 3_000), row(20.0, 2_000))
        rows.forEach { dao.insert(it) }

        val all = dao.getShareAllHistory()
        assertEquals(listOf(30.0, 20.0, 10.0), all.map { it.dSpeed })
        // The newest row is rows[1], built at 3,000 ms. Its uuid and date survive the round trip.
        assertEquals(rows[1].uuid, all[0].uuid)
        assertEquals(Date(3_000), all[0].date)
        // Ids are assigned on insert, and every one is above 0.
        assertTrue(all.all { it.id > 0 })

        assertEquals(20.0, dao.queryByUuid(rows[2].uuid)!!.dSpeed, 0.0)
        // An unknown UUID gives null.
        assertNull(dao.queryByUuid(UUID.randomUUID()))
    }
}
