/*
 * Routes many unrelated callback interfaces through one class. The integer kind picks the role,
 * and the target field holds the object that role acts on. Constructors fill target with a consent
 * map, connection pool, route set, cache, ad request parameters, latch or stack. Each override
 * casts target to the type it expects, so calling a method meant for another kind throws
 * ClassCastException. The stream readers share one InputStream target, and the session methods
 * share a SessionService target, with updateSession and checkForeground both leading into
 * startSession. Consent state is written by toString and read by fromString in the same layout.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.nq0
import com.google.android.gms.internal.ads.nu
import com.google.android.gms.internal.ads.of
import com.google.android.gms.internal.ads.pr
import com.google.android.gms.internal.ads.qr0
import com.google.android.gms.internal.ads.s7_2
import com.google.android.gms.internal.ads.v7_2
import com.google.android.gms.internal.ads.vf1
import com.google.android.gms.internal.measurement.la

import lmd.OverlayTracker

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Optional
import java.util.Stack
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import remote.ClientCall

import app.tasks.AppComponent
import app.tasks.ConsentCodes
import app.tasks.ConsentSource
import app.tasks.ConsentType
import app.tasks.ConsentValue
import app.tasks.ErrorEventListener
import app.tasks.EventService
import app.tasks.LogHost
import app.tasks.ServiceHost
import app.tasks.SessionService

import okhttp3.ResponseBody
import okhttp3.Route
import okhttp3.ConnectionPool

import loading.DataOpener
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.OpenerLoader
import com.bumptech.glide.util.LruCache

import urlloading.UrlLoader

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

import headers.ByteReader
import headers.EndOfDataException

import taskapi.CancelCallback
import taskapi.CancelListener
import taskapi.FailureListener
import taskapi.ResultListener
import taskapi.ResultSource

import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy

import adview.AdWebViewHost
import adclient.AdClientConfig
import adclient.AdRequestParams
import overlay.OverlayHost
import jsonencoding.EncoderSettings
import jsonencoding.JsonObjectWriter
import checks.Checks

import retrofit2.Converter

// Shared implementation of many callbacks; `kind` selects which role an instance plays
// and `target` holds the object that role works on.
class AppBridge private constructor(val kind: Int, var target: Any?) : ErrorEventListener,
    LoaderFactory,
    Encoder<Any>,
    ResultListener,
    FailureListener,
    CancelListener,
    Converter<ResponseBody, Optional<Any>>,
    ByteReader,
    ClientCall,
    nq0,
    nu,
    s7_2 {
    /**
     * Kind 0, with a vf1 built from the context and 12 as target.
     */
    constructor(context: Context?) : this(0, vf1(context, 12))

    /**
     * The check runs only after the primary constructor has already stored host as target.
     */
    constructor(host: ServiceHost) : this(6, host) {
        Checks.checkNotNull(host)
    }

    /**
     * Copies the entries into a fresh EnumMap, so later putConsent or setConsentStatus calls never
     * write into the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(
        4,
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
    ) {
        (target as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    /**
     * Takes the value first and the kind second, the reverse of the primary constructor;
     * fromStatus uses it with kind 5.
     */
    constructor(value: Any?, kind: Int) :
            this(kind, value)

    /**
     * Leaves target null and skips the kind-based setup, so a kind 4 made this way has no consent
     * map to write into.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Unlisted kinds, including 4, start with an empty consent map. 16 wraps a new kind-13 bridge
     * holding a model cache.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // Keeps at most 5 idle connections, each evicted after 5 minutes idle.
            10 -> target = ConnectionPool(5, 5, TimeUnit.MINUTES)
            11 -> target = LinkedHashSet<Route>()
            12 -> target = DataOpener(7)
            // Glide's LruCache counts each entry as size 1 unless getSize is overridden, so this
            // holds up to 500 entries.
            13 -> target = LruCache<Any, Any>(500L)
            15 -> {
                val builder = AdRequestParams()
                // Added by default; storeAdBundle removes it again when the bundle asks for
                // emulator live ads.
                builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")

                target = builder
            }

            // createRequest on kind 16 hands this inner bridge to UrlLoader.
            16 -> target = AppBridge(13)
            // Count of 1, so whichever of complete, onCanceled or onFailure runs first releases
            // any waiter; later countDown calls have no effect.
            18 -> target = CountDownLatch(1)
            26 -> target = Stack<Any>()
            else -> target = EnumMap<ConsentType, ConsentSource>(
                ConsentType::class.java
            )
        }
    }

    /**
     * Kind 12 loads through its DataOpener. Every other kind assumes target is an AppBridge, as
     * kind 16 sets up.
     */
    override fun createRequest(registry: LoaderRegistry): Loader {
        when (kind) {
            12 -> return OpenerLoader(
                target as DataOpener, 1
            )
            else -> return UrlLoader(target as AppBridge)
        }
    }

    /**
     * Elapsed time is wall-clock milliseconds since startTime, so a clock change between the two
     * readings skews the reported latency.
     */
    override fun c(code: Int, startTime: Long) {
        (target as AdWebViewHost).latencyReporter.recordSuccess(code, System.currentTimeMillis() - startTime)
    }

    /**
     * Wraps the delegate's result so that a null conversion becomes an empty Optional instead of
     * null.
     */
    override fun convert(value: ResponseBody): Optional<Any>? {
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Kind 17 forwards completion as a cancel to the wrapped callback. All other kinds treat
     * target as a latch and release it, ignoring result.
     */
    override fun complete(result: Any?) {
        when (kind) {
            17 -> {
                (target as CancelCallback).onCanceled()
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }

    }

    /**
     * Copies the whole stream into the file through a buffer borrowed from the pool. Any
     * IOException makes it return false instead of throwing.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        var byteReadCount: Int
        val inputStream = data as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, ByteArray::class.java)
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                byteReadCount = inputStream.read(buffer)
                if (byteReadCount == -1) break
                outputStream.write(buffer, 0, byteReadCount)
            }
            // Closing inside the try lets a failed flush on close count as an encode failure. The
            // finally block closes again, which FileOutputStream tolerates.
            outputStream.close()

        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            outputStream?.run {
                try {
                    close()
                } catch (e: IOException) {
                    // Ignored.
                }
            }
            // The buffer returns to the pool on both the success and failure paths, so nothing may
            // keep a reference to it after encode returns.
            arrayPool.put(buffer)
        }
        return true
    }

    /**
     * Loops because read may return fewer bytes than asked. Example: byteCount 10 with reads of 6
     * then -1 returns 6. EndOfDataException is thrown only when the stream ends before any byte is
     * read. A byteCount of 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun readFully(byteCount: Int, buffer: ByteArray): Int {
        var offset: Int = 0
        var bytesRead: Int = 0
        val `in` = target as InputStream
        while (offset < byteCount) {
            bytesRead = `in`.read(buffer, offset, byteCount - offset)
            if (bytesRead == -1) break
            offset += bytesRead
        }
        if ((offset == 0) && (bytesRead == -1)) throw EndOfDataException()
        return offset
    }

    /**
     * Ignores every argument; it only calls T on the host's ad view when one is present.
     */
    override fun h(message: String?, code: Int, detail: String?, flag: Boolean) {
        val adView = (target as OverlayHost).adView
        if (adView != null) {
            adView.T()
        }
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Failure, cancel and complete all release the same latch, so a waiter cannot tell the outcome
     * from the latch alone.
     */
    override fun onFailure(e: Exception?) {
        (target as CountDownLatch).countDown()
    }


    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian, and Kotlin evaluates the left readByte first. Example: bytes 0x12 then 0x34
        // give 0x1234, which is 4660. A missing byte throws EndOfDataException.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    override fun f(event: v7_2) {
       (target as pr).b(event)
    }

    /**
     * Stores the bundle in network extras under the adapter class name. A true _emulatorLiveAds
     * entry drops the test device that kind 15 added.
     */
    fun storeAdBundle(bundle: Bundle) {
        val params = target as AdRequestParams
        params.networkExtras.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            params.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Synchronized on this bridge, so removals are serialized; other code touching the same set
     * must lock this object too.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Marshals in the usual binder layout: interface token, then 1 followed by the parcelable, or
     * 0 for null, sent as transaction code 1. result completes with null as soon as the one-way
     * send returns, not when the remote side has handled it.
     */
    override fun transactTelemetry(
        client: c_2,
        result: ResultSource
    ) {
        val proxy = (client as TelemetryClient).t() as TelemetryServiceProxy
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(proxy.x)
        val data: Parcelable? = target as TelemetryData?
        if (data == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            data.writeToParcel(obtain, 0)
        }
        try {
            // A one-way call does not wait for a reply, so null is passed for the reply parcel.
            proxy.i.transact(1, obtain, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled in finally so the parcel is released even if transact throws; in that case
            // setResult is skipped and the exception propagates.
            obtain.recycle()
        }
        result.setResult(null)
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        val input = target as InputStream
        // read yields 0 to 255 or -1, so the returned Short is never negative; end of stream
        // becomes EndOfDataException rather than a sentinel.
        val read = input.read()
        if (read == -1) throw EndOfDataException()
        return read.toShort()
    }


    /**
     * Any non-empty appId throws. Otherwise it logs an _err event with origin auto and the current
     * time, and errorName is not used.
     */
    override fun logError(appId: String?, errorName: String?, params: Bundle?) {
        val service = target as EventService
        if (!TextUtils.isEmpty(appId)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        service.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }


    /**
     * Expiry is checked before lastActiveTime is overwritten with timeMillis. A pending
     * startNewSession flag, set here or earlier by checkForeground, then starts the session.
     */
    fun updateSession(timeMillis: Long, flag: Boolean) {
        val session = target as SessionService
        session.checkOnWorkerThread()
        session.checkInitialized()

        if (session.preferences().isSessionExpired(timeMillis)) {
            session.preferences().startNewSession.set(true)
            (session.component as AppComponent).appInfo().resetSession()
        }

        session.preferences().lastActiveTime.set(timeMillis)
        if (session.preferences().startNewSession.get()) {
            startSession(timeMillis)
        }
    }


    /**
     * Example: 30 gives INITIALIZATION, and 0 and -20 both give API. An unlisted code such as 10
     * stores UNSET, replacing any earlier entry for that type.
     */
    fun setConsentStatus(type: ConsentType, code: Int) {
        var source: ConsentSource
        when (code) {
            30 -> source = ConsentSource.INITIALIZATION
            0 -> source = ConsentSource.API
            -10 -> source = ConsentSource.MANIFEST
            -20 -> source = ConsentSource.API
            -30 -> source = ConsentSource.TCF
            else -> source = ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    fun putConsent(type: ConsentType, source: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }



    /**
     * Kind 4 produces '1' plus one code per ConsentType in enum order, with absent entries written
     * as UNSET's code. With two types the result is three characters, the minimum fromString
     * accepts.
     */
    override fun toString(): String {
        return if (kind == 4) {
            val builder = StringBuilder("1")
            for (type in ConsentType.values()) {
                val source = (target as EnumMap<ConsentType, ConsentSource>).get(type) ?: ConsentSource.UNSET
                builder.append(ConsentSource.toCode(source))
            }
            builder.toString()
        } else {
            super.toString()
        }
    }

    /**
     * Records a failure with the same wall-clock elapsed time as c, passing the message along.
     */
    override fun j(message: String?, code: Int, startTime: Long) {
        (target as AdWebViewHost).latencyReporter.recordFailure(code, System.currentTimeMillis() - startTime, null, null, message)
    }
    /**
     * A non-empty event id replaces the tracker's id unless the flag read for of.za is true. Codes
     * 8152, 8153 and 8155 send their notifications, 8157 clears the tracker without notifying, and
     * 8160 to 8162 report a failure with the code as error. Any other code at most updates the id.
     */
    fun onOverlayEvent(event: qr0) {
        val tracker = target as OverlayTracker
        val overlayId = event.b
        if (!TextUtils.isEmpty(overlayId) && !(AdClientConfig.instance.flags.getValue(of.za) as Boolean)) {
            tracker.overlayId = overlayId
        }

        when (event.a) {
            8152 -> tracker.notifyEvent("onLMDOverlayOpened", HashMap())
            8153 -> tracker.notifyEvent("onLMDOverlayClicked", HashMap())
            8155 -> tracker.notifyEvent("onLMDOverlayClose", HashMap())
            8157 -> {
                tracker.overlayId = null
                tracker.state = null
                tracker.active = false
            }
            8160, 8161, 8162 -> {
                val hashMap = HashMap<String?, String>()
                hashMap["error"] = event.a.toString()
                tracker.notifyEvent("onLMDOverlayFailedToOpen", hashMap)
            }
        }
    }

    /**
     * Ordinal 0 is debug, 3 is verbose, and 1 and 4 pick error or warn variants; any other ordinal
     * is info. For 1 and 4, serviceLog wins over externalLog, and with both false the internal
     * variant is used. Example: ordinal 4, serviceLog false, externalLog true gives warn.
     */
    fun logWithLevel(level: la, s: String?, objects: List<Any?>, serviceLog: Boolean, externalLog: Boolean) {
        val host = target as LogHost
        val logLevel = when (level.ordinal) {
            0 -> host.log().debug
            1 -> if (serviceLog) host.log().serviceError else if (!externalLog) host.log().internalError else host.log().error
            4 -> if (serviceLog) host.log().serviceWarn else if (!externalLog) host.log().internalWarn else host.log().warn
            3 -> host.log().verbose
            else -> host.log().info
        }
        // One to three arguments go to the matching overload. Zero or more than three log only the
        // message and drop the arguments.
        when (objects.size) {
            1 -> logLevel.f(objects[0], s)
            2 -> logLevel.g(objects[0], s, objects[1])
            3 -> logLevel.i(
                s,
                objects[0],
                objects[1],
                objects[2]
            )

            else -> logLevel.h(s)
        }
    }

    /**
     * Returns early when the component is disabled, leaving startNewSession set, so a later
     * updateSession tries again.
     */
    fun startSession(timeMillis: Long) {
        val session = target as SessionService
        session.checkOnWorkerThread()
        val appComponent = session.component as AppComponent
        if (!appComponent.isEnabled()) {
            return
        }
        session.preferences().lastActiveTime.set(timeMillis)
        session.log().verbose.f(SystemClock.elapsedRealtime(), "Session started, time")
        // The session id is the start time in whole seconds: 12345678 ms gives 12345.
        val sessionId = timeMillis / 1000L
        session.events().setUserProperty(timeMillis, sessionId, "auto", "_sid")
        session.preferences().sessionId.set(sessionId)
        session.preferences().startNewSession.set(false)
        val bd = Bundle()
        bd.putLong("_sid", sessionId)
        session.events().logEvent(timeMillis, bd, "auto", "_s")
        // The _ssr event is logged only when a non-empty ffr value is stored.
        val ffr = session.preferences().ffrValue.get()
        if (!TextUtils.isEmpty(ffr)) {
            val bd2 = Bundle()
            bd2.putString("_ffr", ffr)
            session.events().logEvent(timeMillis, bd2, "auto", "_ssr")
        }
    }

    /**
     * Unlike updateSession, this only touches lastActiveTime through startSession, and it does
     * nothing when the session has not expired.
     */
    fun checkForeground() {
        val session = target as SessionService
        session.checkOnWorkerThread()
        val prefs = session.preferences()
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            session.preferences().startNewSession.set(true)

            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // In the background the flag stays set and the next updateSession starts the session.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                session.log().verbose.h("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * A negative count returns 0. InputStream.skip may return 0 before the end, so a single read
     * distinguishes a real end (-1) from a stalled skip and advances one byte. Example: skip(5)
     * with skip results 3 and 0, a successful read, then skip 1, returns 5.
     */
    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        if (byteCount < 0L) {
            return 0L
        }
        var remaining = byteCount
        while (remaining > 0) {
            val skipResult = (target as InputStream).skip(remaining)
            if (skipResult > 0L) {
                remaining -= skipResult
                continue
            }
            if ((target as InputStream).read() == -1) {
                break
            }
            remaining--
        }
        // Returns how many bytes were actually passed over. This is less than byteCount only when the
        // stream ended early.
        return byteCount - remaining
    }

    /**
     * Writes o as JSON using the encoders held by the settings target. An IOException is
     * swallowed, and whatever had been written by then is returned.
     */
    fun serialize(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val settings = target as EncoderSettings
            val writer = JsonObjectWriter(stringWriter, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues)
            writer.add(o)
            writer.finish()
            writer.jsonWriter.flush()
        } catch (ignored: IOException) {
        }
        return stringWriter.toString()
    }

    companion object {
        @JvmStatic
        fun fromStatus(s: String?): AppBridge {
            return AppBridge(
                if (!TextUtils.isEmpty(s) && s!!.length <= 1) ConsentCodes.parse(
                    s[0]
                ) else ConsentValue.UNINITIALIZED,
                5
            )
        }

        @JvmStatic
        fun fromString(str: String): AppBridge {
            val enumMap: EnumMap<ConsentType, ConsentSource> = EnumMap(
                ConsentType::class.java
            )
            // Too short for a leading '1' plus one code per ConsentType; falls back to an empty
            // map rather than indexing past the end. With N types the string needs N + 1
            // characters.
            if (str.length < ConsentType.values().size + 1) {
                return AppBridge(4)
            }
            // Any other leading character is treated as an unknown layout and yields an empty
            // kind-4 bridge.
            if (str[0] != '1') {
                return AppBridge(4)
            }
            var i = 1
            val types: Array<out ConsentType> = ConsentType.values()
            val count: Int = types.size

            for (index in 0 until count) {
                enumMap.put(types[index], ConsentSource.fromCode(str[i]))
                ++i
            }

            return AppBridge(
                enumMap
            )
        }
    }
}
