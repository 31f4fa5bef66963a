/*
 * Gathers static helpers used across the app, plus a small client-factory base. Number formatting
 * rounds to two decimals after scaling by a unit code. The Task helpers build completed tasks,
 * combine several, or block or suspend until one finishes. Each waiting helper registers a
 * listener, adds it to the task's listenerQueue and then calls flushListeners, so a result that is
 * already pending still reaches it. Further helpers turn systemIds into URLs and open them, parse
 * ad size lists, encode durations, mix hash codes and refresh ad debug logging. Subclasses must
 * override buildClient, which createClient calls.
 */
package app.util

import ads.AdDebugState
import ads.AdLogger
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import banner.AdSize
import app.core.AppBridge
import callbacks.FailureListener
import checks.Preconditions
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.h_2
import com.google.android.gms.common.api.i_2
import com.google.android.gms.internal.ads.bo0
import com.google.android.gms.internal.ads.hr
import com.google.android.gms.internal.ads.j0_2
import com.google.android.gms.internal.ads.lg
import com.google.android.gms.internal.ads.qf
import com.google.firebase.sessions.q_2
import continuation.ContinuationListener
import continuation.DirectExecutor
import convert.DurationUnits
import internet.speedtest.connection.network.utils.ShareFileScanClient
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.g_2
import kotlinx.coroutines.Job
import tasks.LocationTask
import tasks.WhenAllCounter
import tasks.Task
import tasks.TaskExecutors
import tasks.TaskListener
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

abstract class TaskUtils {
    companion object {
        /**
         * Exposed as a plain public static field, so any caller can read or replace it without
         * synchronization.
         */
        @JvmField
        var job: Job? = null

        @JvmStatic
        fun roundToTwoDecimals(number: Float): Float {
            // The float is widened to its exact double before rounding, so HALF_EVEN only decides
            // true ties. For example, 0.125f is exact and becomes 0.12, while 0.375f becomes 0.38.
            return BigDecimal(number.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
        }

        // unit 0 keeps the value, 1 divides it by 8, any other multiplies it by 125
        @JvmStatic
        fun formatValue(number: Float, unit: Int): String {
            return when (unit) {
                // The result keeps at most two decimals, but Float.toString may print fewer, as in
                // 2.5 rather than 2.50.
                0 -> roundToTwoDecimals(number).toString()
                // With 20, this is 20 / 8 = 2.5, giving "2.5".
                1 -> roundToTwoDecimals(number / 8).toString()
                else -> (roundToTwoDecimals(number * 125f)).toInt().toString()
            }
        }

        // unit 0 keeps the value, 1 divides it by 8, any other multiplies it by 125
        @JvmStatic
        fun formatRounded(number: Float, unit: Int): String {
            // Same scaling as formatValue, but every branch ends in Math.round on a Float, which
            // rounds ties upward and yields a whole number string.
            return when (unit) {
                // Example with unit 1 and 20: 2.5 rounds half up to 3.
                0 -> Math.round((roundToTwoDecimals(number))).toString()
                1 -> Math.round((roundToTwoDecimals(number / 8))).toString()
                else -> Math.round((roundToTwoDecimals(number * 125f))).toString()
            }
        }

        @JvmStatic
        fun shareImage(context: Context, path: String) {
            // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context when
            // startActivity is called.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Check if the device is running Android 7.0 (API level 24) or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The Ref lets ShareFileScanClient reach the connection that is created on the
                // next line, which it cannot receive through its constructor.
                val connectionRef = Ref.ObjectRef<MediaScannerConnection?>()
                val connection = MediaScannerConnection(
                    context,
                    ShareFileScanClient(connectionRef, path, intent, context)
                )
                // The Ref is filled before connect(), so it already holds the connection when any
                // scanner callback arrives.
                connectionRef.element = connection
                connection.connect()
            } else {
                // If the device is running Android 6.0 (API level 23) or lower, use the file directly
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
        }

        @JvmStatic
        fun <X> forException(e: Exception): Task<X> {
            // The task is completed as failed before it is returned, so listeners added later see
            // the exception at once.
            val tcs = Task<X>()
            tcs.setException(e)
            return tcs
        }

        @JvmStatic
        fun <X> forResult(result: X): Task<X> {
            // The task is already successful when returned, which makes it usable as a completed
            // placeholder, as whenAll does with null.
            val task = Task<X>()
            task.setResult(result)
            return task
        }

        @JvmStatic
        fun <X> submitCallable(executor: Executor, callable: Callable<X>): Task<X?> {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val task = Task<X?>()
            // The task is returned before the executor runs anything. Only the runnable handed to
            // the executor receives the task.
            executor.execute(bo0(task, callable, 27))
            return task
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun <T> awaitWithTimeout(task: Task<T?>, timeout: TimeUnit): T {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkBackgroundThread()
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(timeout, "TimeUnit must not be null")
            // A task that is already complete skips the latch, so no listener is registered.
            if (task.isComplete()) {
                return getResult(task)
            }
            // AppBridge(18) is registered three times: as success listener, as failure listener
            // and, through LocationTask, on listenerQueue. Its target is read as a CountDownLatch
            // below.
            val countDownLatch = AppBridge(18)
            val executor = TaskExecutors.immediate
            task.addSuccessListener(executor, countDownLatch)
            task.addFailureListener(executor, countDownLatch)
            task.listenerQueue.add(LocationTask(executor, countDownLatch as TaskListener))
            // Flushing after adding makes the queued listener run even if the task completed
            // between the isComplete check and this point.
            task.flushListeners()
            // The wait is 30000 units of the passed TimeUnit. A false return means the latch did
            // not open in time, and the timeout exception follows.
            if ((countDownLatch.target as CountDownLatch).await(30000, timeout)) {
                return getResult(task)
            }
            throw TimeoutException("Timed out waiting for Task")
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun <T> getResult(task: Task<T?>): T {
            // Success is checked first, then cancellation. Any other outcome is wrapped, and the
            // wrapped exception is whatever getException returns.
            if (task.isSuccessful()) {
                @Suppress("UNCHECKED_CAST") return task.getResult() as T
            }
            if (task.canceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.getException())
        }

        @JvmStatic
        fun <T> whenAll(tasks: List<Task<T?>>?): Task<T?> {
            // An empty or null list yields a task that has already succeeded with null.
            if (tasks == null || tasks.isEmpty()) {
                return forResult(null)
            }
            // Element nulls can still arrive from Java callers despite the Kotlin type. They are
            // rejected before any listener is attached, so no task is left partly wired.
            for (task in tasks) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            val combined = Task<T?>()
            // WhenAllCounter gets the task count and the combined task. It is registered three
            // times on every input task, the same way as in await.
            val pendingCounter = WhenAllCounter(tasks.size, combined)
            for (task in tasks) {
                val executor = TaskExecutors.immediate
                task.addSuccessListener(executor, pendingCounter)
                task.addFailureListener(executor, pendingCounter)
                task.listenerQueue.add(LocationTask(executor, pendingCounter as TaskListener))
                task.flushListeners()
            }
            return combined
        }

        @JvmStatic
        fun <T> awaitSuspend(task: Task<T?>, frame: q_2): Any? {
            // For a completed task, a stored exception is rethrown before cancellation is checked,
            // so a failed task never reports as cancelled.
            if (task.isComplete()) {
                val e = task.getException()
                if (e != null) {
                    throw (e)
                }
                if (task.canceled) {
                    throw CancellationException(
                        "Task $task was cancelled normally."
                    )
                } else {
                    return task.getResult()
                }
            } else {
                // frame.intercepted() wraps the caller's continuation so it resumes on its own
                // dispatcher.
                val cancellableContinuation = g_2(1, frame.intercepted())
                cancellableContinuation.t()
                // DirectExecutor runs the ContinuationListener on whichever thread completes the
                // task.
                task.listenerQueue.add(
                    LocationTask(DirectExecutor.INSTANCE, ContinuationListener(cancellableContinuation, 0))
                )
                task.flushListeners()
                return (cancellableContinuation.s())
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun <T> await(task: Task<T?>): T {
            // Same steps as awaitWithTimeout, but without the null checks and with an unbounded
            // latch wait. The thread blocks until the task completes.
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkBackgroundThread()
            if (task.isComplete()) {
                return getResult(task)
            }
            val countDownLatch = AppBridge(18)
            val executor = TaskExecutors.immediate
            task.addSuccessListener(executor, countDownLatch)
            task.addFailureListener(executor, countDownLatch)
            task.listenerQueue.add(LocationTask(executor, countDownLatch as TaskListener))
            task.flushListeners()
            (countDownLatch.target as CountDownLatch).await()
            return getResult(task)
        }

        @JvmStatic
        fun resolveSystemId(systemId: String): URL {
            try {
                val colon = systemId.indexOf(':', 0)
                var file: URL
                file =
                    // A colon at index 3..8 marks a scheme such as "file:" or "http:",
                    // so the systemId is a URL.
                    if (colon in 3..8) {
                        URL(systemId)
                    } else {
                        fileToUrl(File(systemId))
                    }
                return file
            } catch (e: MalformedURLException) {
                // The MalformedURLException is kept as the cause, so callers that catch
                // IOException still see the original parse failure.
                val ioException = IOException("[resolving systemId '$systemId']: $e")
                ioException.initCause(e)
                throw ioException
            }
        }

        @JvmStatic
        fun fileToUrl(f: File): URL {
            // absolutePath resolves a relative name against the working directory before
            // conversion.
            var name = f.absolutePath
            if (File.separatorChar != '/') {
                name = name.replace(File.separatorChar, '/')
            }
            // A leading slash is added to paths that lack one. For example, "C:/d/a.xml" becomes
            // "/C:/d/a.xml", so the URL reads file:/C:/d/a.xml.
            if (name.isNotEmpty() && name[0] != '/') {
                name = "/$name"
            }
            // The empty host makes the URL local, which openUrlStream relies on to choose
            // FileInputStream.
            return URL("file", "", name)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openUrlStream(url: URL): InputStream {
            var stream: InputStream? = null
            // Any non-file protocol, or a file URL with a non-empty host, goes through
            // URL.openStream. Only local file URLs are opened from url.path.
            if ("file" != url.protocol || url.host != null && url.host.isNotEmpty()) {
               stream = url.openStream()
            } else {
                val path = url.path
                stream = FileInputStream(path)
            }
            return stream
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" or "head" count as having a body.
            return method != "GET" &&
                    method != "HEAD"
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed. Negative values are not checked here.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Murmur3-style mixing of a hash code.
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // Both multiplications are done in Long and truncated with toInt, which keeps the same
            // low 32 bits as Int overflow would.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(o: Any?): Int {
            // A null object hashes through smear(0), which is 0 because the multiply and rotate
            // both keep zero.
            return smear(o?.hashCode() ?: 0)
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            // Nothing runs unless the flag from lg.a is true. The cast throws if p() returns a
            // non-Boolean.
            if ((lg.a.p() as Boolean)) {
                var adDebugLoggingEnabled: Int
                try {
                    // The setting defaults to 0 when absent. Any exception from reading it is
                    // logged, and the method then returns without updating.
                    adDebugLoggingEnabled = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e: java.lang.Exception) {
                   AdLogger.logException(
                        "Fail to determine debug setting.", e
                    )
                    return
                }
                if (adDebugLoggingEnabled != 0) {
                    // The flag is read under AdDebugState.lock, and the update only starts when
                    // that flag is false.
                    val updateAdDebugLogging: Boolean = synchronized(AdDebugState.lock) {
                        AdDebugState.debugLoggingEnabled
                    }
                    if (!updateAdDebugLogging) {
                        // The future from hr(context).f() is handed to j0_2.r along with a label
                        // string.
                        val updateFuture = hr(context).f()
                        AdLogger.logMessage("Updating ad debug logging enablement.")
                        j0_2.r(updateFuture, "AdDebugLogUpdater.updateEnablement")
                    }
                }
            }
        }

        // Builds one line per header field; the result is not used.
        @JvmStatic
        fun logHeaders(connection: HttpURLConnection) {
            try {
                val headers = connection.headerFields
                for (key in headers.keys) {
                    val sb = StringBuilder()
                    // HttpURLConnection's map can hold a null key for the status line. That entry
                    // is appended without the "key: " prefix.
                    for (header in headers[key]!!) {
                        if (key != null) {
                            sb.append("$key: ")
                        }
                        sb.append(header).append("")
                    }
                    StringBuilder().append(sb).append("\n")
                }
            } catch (e: Exception) {
                // Any failure while reading headers is printed and then swallowed.
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun parseAdSizes(sizestr: String): Array<AdSize> {
            // Commas with any surrounding whitespace separate entries. For example, "320x50 ,
            // BANNER" yields "320x50" and "BANNER".
            val sizesarr = Pattern.compile("\\s*,\\s*").split(sizestr)
            val size = arrayOfNulls<AdSize>(sizesarr.size)
            for (i in sizesarr.indices) {
                val sz = sizesarr[i].trim()
                when {
                    // The ad size is specified in "width x height" format.
                    sz.matches(Regex("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) -> {
                        // The regex above guarantees exactly one x or X, so exactly two parts
                        // exist here.
                        val szparts = sz.split(Regex("[xX]")).toMutableList()
                        szparts[0] = szparts[0].trim()
                        szparts[1] = szparts[1].trim()
                        try {
                            // FULL_WIDTH maps to -1 and AUTO_HEIGHT to -2. For example,
                            // "FULL_WIDTHx250" becomes AdSize(-1, 250).
                            val width = if ("FULL_WIDTH" == szparts[0]) -1 else szparts[0].toInt()
                            val height = if ("AUTO_HEIGHT" == szparts[1]) -2 else szparts[1].toInt()
                            size[i] = AdSize(width, height)
                        } catch (e: NumberFormatException) {
                            // The regex accepts digit runs of any length, so a value too large for
                            // Int lands here. For example, "99999999999x50" is reported as
                            // unparseable.
                            throw IllegalArgumentException("Could not parse XML attribute \"adSize\": $sz")
                        }
                    }

                    "BANNER" == sz -> size[i] = AdSize.BANNER
                    "LARGE_BANNER" == sz -> size[i] = AdSize.LARGE_BANNER
                    "FULL_BANNER" == sz -> size[i] = AdSize.FULL_BANNER
                    "LEADERBOARD" == sz -> size[i] = AdSize.LEADERBOARD
                    "MEDIUM_RECTANGLE" == sz -> size[i] = AdSize.MEDIUM_RECTANGLE
                    "SMART_BANNER" == sz -> size[i] = AdSize.SMART_BANNER
                    "WIDE_SKYSCRAPER" == sz -> size[i] = AdSize.WIDE_SKYSCRAPER
                    "FLUID" == sz -> size[i] = AdSize.FLUID
                    "ICON" == sz -> size[i] = AdSize.ICON
                    // The ad size is unrecognized.
                    else -> throw IllegalArgumentException("Could not parse XML attribute \"adSize\": $sz")
                }
            }

            // Pattern.split returns at least one element even for an empty input. An empty string
            // therefore fails as an unrecognized entry inside the loop first.
            if (sizesarr.isEmpty()) {
                throw IllegalArgumentException("Could not parse XML attribute \"adSize\": $sizestr")
            }
            // Each slot is either filled or the loop has already thrown, so requireNoNulls
            // succeeds whenever it is reached.
            return size.requireNoNulls()
        }

        /**
         * Returns this [Int] value in the specified [unit] encoded as a duration:
         * nanoseconds shifted left by one, or, beyond the nanosecond range,
         * clamped milliseconds shifted left by one with the low bit set.
         */
        @JvmStatic
        fun Int.toDuration(unit: DurationUnit): Long {
            val duration: Long
            // Units up to SECONDS always fit. Int.MAX_VALUE seconds is about 2.1e18 ns, and
            // doubled that is still below Long.MAX_VALUE, so no range check is needed. For
            // example, 5 seconds becomes 5e9 ns, encoded as 1e10.
            if (unit <= DurationUnit.SECONDS) {
                duration = DurationUnits.convert(this.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
            } else {
                val v = this.toLong()
                // maxNs is the nanosecond limit expressed in unit. Values within it keep the
                // nanosecond encoding.
                val maxNs = DurationUnits.convert(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
                if (-maxNs <= v && v <= maxNs) {
                    duration = DurationUnits.convert(v, unit, DurationUnit.NANOSECONDS) shl 1
                } else {
                    // Beyond the limit the value is stored as milliseconds. For example,
                    // Int.MAX_VALUE minutes is about 1.3e20 ns, so it takes this branch.
                    val normalMillis = DurationUnit.MILLISECONDS.toTimeUnit()
                        .convert(v, unit.toTimeUnit())
                        .coerceIn(-4611686018427387903L, 4611686018427387903L)
                    // The shift followed by +1 sets the low bit, which marks the value as
                    // milliseconds rather than nanoseconds.
                    duration = (normalMillis shl 1) + 1L
                }
            }
            return duration
        }
    }

    open fun createClient(
        context: Context,
        looper: Looper,
        clientSettings: qf,
        options: com.google.android.gms.common.api.b,
        callbacks: h_2,
        failedListener: i_2
    ): c_2 {
        // The arguments are passed through unchanged, so overriding buildClient alone changes what
        // createClient returns.
        return buildClient(
            context, looper, clientSettings, options, callbacks, failedListener
        )
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: qf,
        options: com.google.android.gms.common.api.b,
        callbacks: h_2,
        failedListener: FailureListener
    ): c_2 {
        // Any subclass that does not override this makes createClient throw.
        throw UnsupportedOperationException("buildClient must be implemented")
    }
}
