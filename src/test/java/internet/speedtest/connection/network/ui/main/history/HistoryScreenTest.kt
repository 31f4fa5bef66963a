/*
 * Drives HistoryFragment inside a bare AppCompatActivity against the history database. The
 * database is opened before each test, and rows go in through HistoryDaoStore's DAO before the
 * screen opens. The tests cover four things: the list's order and unit conversion, clearing all
 * rows after a confirm dialog, sharing with no rows, and the Excel export handed to a share
 * chooser. Loading happens asynchronously, so waitFor keeps advancing the main looper and sleeping
 * until a condition holds. closeDatabase resets the static dialog, database and DAO so the next
 * test starts clean.
 */
package internet.speedtest.connection.network.ui.main.history

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.HistoryRecordsDB
import internet.speedtest.connection.network.model.InitHistoryDaoCoroutine
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.utils.DateFormats
import internet.speedtest.connection.network.utils.PreferenceHelper
import internet.speedtest.connection.network.utils.StorageUtils
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Date
import kotlin.collections.HistoryDaoStore
import kotlin.text.AppDialog

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class HistoryScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: HistoryFragment

    @Before
    fun openDatabase() = runBlocking { InitHistoryDaoCoroutine(app, null).invoke(this) }

    @After
    fun closeDatabase() {
        // Clearing the static dialog keeps one test from finding a dialog left over from another.
        AppDialog.dialog = null
        // Closing and nulling the singleton lets the next test's setup open a new database instead
        // of reusing a closed one.
        HistoryRecordsDB.INSTANCE?.close()
        HistoryRecordsDB.INSTANCE = null
        HistoryDaoStore.historyDao = null
    }

    /**
     * Rows are inserted one at a time, in the order given, before the fragment reads them.
     */
    private fun save(vararg rows: History) = runBlocking { rows.forEach { HistoryDaoStore.getHistoryDao().insert(it) } }

    /**
     * Only download and date differ between rows. Upload 16.0, "WIFI" and "ISP" are the values the
     * list assertions read back.
     */
    private fun row(download: Double, millis: Long) =
        History(download, 16.0, 20, 3, 1, "WIFI", "ISP", "Server", "10.0.0.1", Date(millis))

    private fun open() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = HistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Each pass advances the shadow clock by 50 ms and sleeps 20 ms of real time, so both posted
     * UI work and background threads move forward. After 10 s, check throws
     * IllegalStateException("timed out").
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * requireViewById throws instead of returning null when the id is missing.
     */
    private fun view(id: Int): View = fragment.requireView().requireViewById(id)

    private fun rows() = (view(R.id.data_history_recyclerView) as RecyclerView).adapter!!.itemCount

    @Test
    fun listsRowsNewestFirstInTheChosenUnit() {
        // With unit 1, speeds are shown divided by 8. The newest row's 80.0 download shows as
        // "10.0", and the 16.0 upload as "2.0".
        PreferenceHelper.put(app, "select_unit", 1)
        // The older row is saved first. Position 0 must still hold the 2_000 ms row, because the
        // list is newest first.
        save(row(10.0, 1_000), row(80.0, 2_000))
        open()
        waitFor { rows() == 2 }

        val list = view(R.id.data_history_recyclerView) as RecyclerView
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(DateFormats.dateTimeFormat.format(2_000L), first.requireViewById<TextView>(R.id.date_text).text)
        assertEquals("10.0", first.requireViewById<TextView>(R.id.dm_text).text)
        assertEquals("2.0", first.requireViewById<TextView>(R.id.um_text).text)
        assertEquals("ISP", first.requireViewById<TextView>(R.id.operator_text).text)
        assertEquals("WIFI", first.requireViewById<TextView>(R.id.networking_name_text).text)
        // The empty-state layout must be INVISIBLE rather than GONE when rows exist.
        assertEquals(View.INVISIBLE, view(R.id.no_found_data_linearLayout).visibility)
    }

    @Test
    fun deleteAllAfterConfirmEmptiesTheList() {
        save(row(10.0, 1_000))
        open()
        waitFor { rows() == 1 }

        // clean_img opens the AppDialog, and its dialog_ok button confirms the delete.
        view(R.id.clean_img).performClick()
        AppDialog.dialog!!.requireViewById<View>(R.id.dialog_ok).performClick()
        // The test waits for both the empty list and the toast, since these may arrive on
        // different passes.
        waitFor { rows() == 0 && ShadowToast.getLatestToast() != null }

        assertEquals(app.getString(R.string.history_clean_ok), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, view(R.id.no_found_data_linearLayout).visibility)
        // The DAO is read directly, so the rows must be deleted from storage and not only from the
        // adapter.
        assertTrue(runBlocking { HistoryDaoStore.getHistoryDao().getShareAllHistory() }.isEmpty())
    }

    @Test
    fun shareWithNoRowsShowsNoData() {
        open()
        // Waiting for the empty view makes sure loading has finished before share is tapped.
        waitFor { view(R.id.no_found_data_linearLayout).visibility == View.VISIBLE }

        view(R.id.share_img).performClick()

        // The toast is read right after the click with no waiting, so the no-data case must show
        // it synchronously.
        assertEquals(app.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exportWritesOneSheetRowPerRecordAndSharesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        save(row(10.0, 1_000), row(80.0, 2_000))
        open()
        waitFor { rows() == 2 }

        view(R.id.share_img).performClick()
        // The share runs asynchronously, so the test waits until some activity has been started.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent carries the
        // file in EXTRA_STREAM.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("internet.speedtest.connection.network.fileprovider", uri.authority)
        // The file is found by the URI's last path segment inside the documents Excel folder.
        val file = File(StorageUtils.documentsExcelPath, uri.lastPathSegment!!)
        XSSFWorkbook(file).use { book ->
            val sheet = book.getSheet("SpeedTest")
            assertEquals(listOf("Date", "Type", "Ping(ms)", "Jitter(ms)", "loss(%)", "Download(Mbps)", "Upload(Mbps)", "IP"),
                sheet.getRow(0).map { it.stringCellValue })
            // lastRowNum is zero-based, so 2 means the header plus two records.
            assertEquals(2, sheet.lastRowNum)
            // Sheet row 1 holds the newer record (2_000 ms), and column 5 is Download(Mbps),
            // written as the text "80.0".
            assertEquals("80.0", sheet.getRow(1).getCell(5).stringCellValue)
            assertEquals("10.0", sheet.getRow(2).getCell(5).stringCellValue)
        }
    }
}
