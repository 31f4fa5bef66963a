/*
 * Writes test history to an .xlsx workbook off the main thread. exportDataToExcel launches on the
 * main scope with a compact timestamp format. exportHistory switches to the IO dispatcher, builds
 * one sheet with a header row and one row per History, and saves it under
 * StorageUtils.documentsExcelPath. On success the path is handed to showExportedFile on the main
 * thread. On any exception the stack trace is printed and the shared dialog is dismissed on the
 * main thread.
 */
package internet.speedtest.connection.network.utils

import internet.speedtest.connection.network.model.entity.History
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import internet.speedtest.connection.network.utils.DateFormats.dateTimeFormat
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the export from the main thread; the file name carries the time of the export.
 */
fun exportDataToExcel(historyList: List<History>, listener: UtilityCallback) {
    MainScope().launch {
        exportHistory(historyList, SimpleDateFormat("yyyyMMddHHmmss", Locale.US), listener)
    }
}

/**
 * The sdf pattern only names the file; dates inside the cells use DateFormats.dateTimeFormat
 * instead.
 */
suspend fun exportHistory(
    historyList: List<History>,
    sdf: SimpleDateFormat,
    listener: UtilityCallback
) {
    withContext(Dispatchers.IO) {
        try {
            val wb = XSSFWorkbook()
            val sheet = wb.createSheet("SpeedTest")
            // A single centered, wrapping style object is shared by every cell, header and data
            // alike.
            val cellStyle = wb.createCellStyle()
            cellStyle.wrapText = true
            cellStyle.alignment = HorizontalAlignment.CENTER
            var row = sheet.createRow(0)
            var cell = row.createCell(0)
            cell.setCellValue("Date")
            cell.cellStyle = cellStyle
            cell = row.createCell(1)
            cell.setCellValue("Type")
            cell.cellStyle = cellStyle
            cell = row.createCell(2)
            cell.setCellValue("Ping(ms)")
            cell.cellStyle = cellStyle
            cell = row.createCell(3)
            cell.setCellValue("Jitter(ms)")
            cell.cellStyle = cellStyle
            cell = row.createCell(4)
            cell.setCellValue("loss(%)")
            cell.cellStyle = cellStyle
            cell = row.createCell(5)
            cell.setCellValue("Download(Mbps)")
            cell.cellStyle = cellStyle
            cell = row.createCell(6)
            cell.setCellValue("Upload(Mbps)")
            cell.cellStyle = cellStyle
            cell = row.createCell(7)
            cell.setCellValue("IP")
            cell.cellStyle = cellStyle
            // Multiplying before dividing keeps the fraction in integer math: a width of 1000
            // becomes 2400, whereas 24 / 10 alone would give 2. Date and type columns grow 2.4
            // times; the speed and IP columns grow 1.8 times.
            sheet.setColumnWidth(0, sheet.getColumnWidth(0) * 24 / 10)
            sheet.setColumnWidth(1, sheet.getColumnWidth(1) * 24 / 10)
            sheet.setColumnWidth(5, sheet.getColumnWidth(5) * 18 / 10)
            sheet.setColumnWidth(6, sheet.getColumnWidth(6) * 18 / 10)
            sheet.setColumnWidth(7, sheet.getColumnWidth(7) * 18 / 10)
            // Data rows start at index 1, below the header; an empty list yields a workbook with
            // only the header row.
            historyList.forEachIndexed { index, history ->
                row = sheet.createRow(index + 1)
                cell = row.createCell(0)
                cell.cellStyle = cellStyle
                cell.setCellValue(dateTimeFormat.format(history.date.time))
                cell = row.createCell(1)
                cell.cellStyle = cellStyle
                cell.setCellValue(history.netType)

                cell = row.createCell(2)
                cell.cellStyle = cellStyle
                // Numbers are written as text through toString, so the spreadsheet holds strings
                // rather than numeric cells.
                cell.setCellValue(history.ping.toString())

                cell = row.createCell(3)
                cell.cellStyle = cellStyle
                cell.setCellValue(history.jitter.toString())

                cell = row.createCell(4)
                cell.cellStyle = cellStyle
                cell.setCellValue(history.loss.toString())

                cell = row.createCell(5)
                cell.cellStyle = cellStyle
                cell.setCellValue(history.dSpeed.toString())

                cell = row.createCell(6)
                cell.cellStyle = cellStyle
                cell.setCellValue(history.uSpeed.toString())

                cell = row.createCell(7)
                cell.cellStyle = cellStyle
                cell.setCellValue(history.ip)
            }
            // With yyyyMMddHHmmss the stamp is 14 digits from year to second, giving
            // SpeedTest_Share_ plus those digits plus .xlsx. Two exports in the same second get
            // the same name.
            val date = Calendar.getInstance().time
            val timeStamp = sdf.format(date)
            val fileName = "SpeedTest_Share_$timeStamp.xlsx"
            // The path is plain concatenation, so documentsExcelPath must already end with a
            // separator.
            val file = StorageUtils.documentsExcelPath + fileName
            // The stream is closed also when write throws; control then jumps to the catch block.
            val fos = FileOutputStream(file)
            fos.use { wb.write(it) }
            withContext(Dispatchers.Main) {
                showExportedFile(listener, file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                dismissDialog()
            }
        }
    }
}
