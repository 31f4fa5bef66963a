/*
 * Gathers unrelated helpers into one class whose kind field picks the behaviour of several
 * interface methods. Kinds 0 to 10 act as named math functions through toString, acceptNumParam
 * and of; kind 14 reads media from a ByteBuffer, while every other kind expects a
 * ParcelFileDescriptor. The companion object holds static helpers for okio paths, the WebView
 * CookieManager and intent launching. There, launchOverlayIntent builds a VIEW intent from zzc
 * fields and hands it to launchIntent, which reports the outcome to the listeners. Most remaining
 * overrides are open defaults that return fixed values or do nothing.
 */
package app.bridge

import a2.LogUtils
import com.graphbuilder.math.func.Function
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.internal.ads.df
import com.google.android.gms.internal.ads.of
import com.google.android.gms.internal.ads.SpeedRequestContext

import com.bumptech.glide.util.ByteBufferUtil

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import j.FileEncoder

import com.bumptech.glide.load.engine.Resource

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import okio.internal.c_2

import p3.PermissionNotifier

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

import r5.PermissionCallback
import r5.PermissionInterceptor

import s.ByteBufferMediaSource
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import s.MediaSourceSetter

import okio.Path
import okio.Buffer

import v1.AdsGlobals

import w1.FlagProvider

import y1.LaunchResultListener
import y1.LaunchListener

import z1.DebugLog
import z1.IntentUtils

import y.ActivityWaiter
import com.bumptech.glide.manager.Lifecycle
import y.ManagerNode
import com.bumptech.glide.manager.LifecycleListener

/**
 * Multi-purpose helper whose behaviour is chosen by [kind].
 */
open class BridgeHelper(@JvmField val kind: Int) : Function, PermissionInterceptor, DecodeCallbacks,
    MediaSourceSetter, FileEncoder, Lifecycle, ActivityWaiter, ManagerNode {
    companion object {
        @JvmStatic
        fun stringToPath(filePath: String, utf8: Boolean): Path {
            // The path text is written into a fresh okio Buffer as UTF-8 so that c_2.d can read it
            // from that buffer together with the utf8 flag.
            val buffer = Buffer()
            buffer.writeUtf8(filePath)
            return c_2.d(buffer, utf8)
        }

        @JvmStatic
        fun fileToPath(file: File): Path {
            // Uses File.toString() as the path text and always passes false for the utf8 flag.
            return stringToPath(file.toString(), false)
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            // Callers must handle a null result, which comes either from the uid check below or
            // from a failed getInstance call.
            val myUid = android.os.Process.myUid()
            // no cookie manager for the root and system uids
            if (myUid == 0 || myUid == android.os.Process.SYSTEM_UID) {
                return null
            }
            // Any Throwable from getInstance is logged, then reported under the
            // "ApiLevelUtil.getCookieManager" key, and turned into null instead of propagating.
            return try {
                CookieManager.getInstance()
            } catch (error: Throwable) {
                LogUtils.error("Failed to obtain CookieManager.", error)
                AdsGlobals.instance.exceptionReporter.report("ApiLevelUtil.getCookieManager", error)
                null
            }
        }

        /**
         * Opens the intent's data URI when [isPackage] is set, otherwise starts the intent;
         * the outcome is passed on to the listeners.
         */
        @JvmStatic
        fun launchIntent(context: Context?, intent: Intent, inspectorInfo: LaunchListener?, resultListener: LaunchResultListener?,
                         isPackage:Boolean): Boolean {
            // In this branch the listener receives a numeric result through reportResult; in the
            // other branch it receives a boolean through reportLaunch.
            if (isPackage) {
                val url = intent.data
                var result: Int
                try {
                    // The inspector is notified only when openUri returns without throwing; an
                    // ActivityNotFoundException skips it and sets result to 6.
                    result = IntentUtils.openUri(context, url)
                    if (inspectorInfo != null) {
                        inspectorInfo.onIntentLaunched()
                    }
                } catch (error: ActivityNotFoundException) {
                    LogUtils.warn(error.message)
                    result = 6
                }
                if (resultListener != null) {
                    resultListener.reportResult(result)
                }
                // Returns true only when openUri produced 5; the 6 from the catch, or any other
                // value, gives false.
                return result == 5
            }

            // Only ActivityNotFoundException is caught here, so any other exception from
            // startActivity propagates to the caller without reaching either listener.
            try {
                DebugLog.log("Launching an intent: " + intent.toURI())
                IntentUtils.startActivity(context, intent)
                if (inspectorInfo != null) {
                    inspectorInfo.onIntentLaunched()
                }
                if (resultListener != null)
                    resultListener.reportLaunch(true)
                return true
            } catch (error: ActivityNotFoundException) {
                LogUtils.warn(error.message)
                if (resultListener != null)
                    resultListener.reportLaunch(false)
                return false
            }
        }


        /**
         * Builds a view intent from the open GMSG data and launches it.
         * @return true if the intent was launched
         */
        @JvmStatic
        fun launchOverlayIntent(
            context: Context?,
            zzc: zzc?, inspectorInfo: LaunchListener?, resultListener: LaunchResultListener?
        ): Boolean {
            // A null zzc fails before of.a(context) runs and before either listener is called.
            if (zzc == null) {
                LogUtils.warn("No intent data for launcher overlay.")
                return false
            } else {
                of.a(context)
                val bool = zzc.g0
                val givenIntent = zzc.e0
                // A ready-made intent in e0 is launched as it is, skipping every URL, type,
                // package, component and flag step below.
                if (givenIntent != null) {
                    return launchIntent(context, givenIntent, inspectorInfo, resultListener, bool)
                }
                val intent = Intent()
                val url = zzc.i
                if (TextUtils.isEmpty(url)) {
                    LogUtils.warn("Open GMSG did not contain a URL.")
                    return false
                } else {
                    val mimeType = zzc.x
                    // setDataAndType is used when a MIME type exists because a separate setData
                    // call would clear any type already set, and setType would clear the data.
                    if (!TextUtils.isEmpty(mimeType)) {
                        intent.setDataAndType(Uri.parse(url), mimeType)
                    } else {
                        intent.setData(Uri.parse(url))
                    }
                    intent.setAction("android.intent.action.VIEW")
                    val packageName = zzc.y
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName)
                    }
                    val componentName = zzc.Y
                    if (!TextUtils.isEmpty(componentName)) {
                        // With limit 2 only the first slash splits: "com.pkg/.Main" gives
                        // ["com.pkg", ".Main"] and "a/b/c" gives ["a", "b/c"]; text without a
                        // slash yields one token and aborts the launch.
                        val tokens = componentName.split("/", limit = 2)
                        if (tokens.size < 2) {
                            LogUtils.warn("Could not parse component name from open GMSG: " + componentName)
                            return false
                        }
                        intent.setClassName(tokens[0], tokens[1])
                    }
                    val flagsText = zzc.Z
                    if (!TextUtils.isEmpty(flagsText)) {
                        // If parsing fails, flags stays 0, so addFlags(0) leaves the intent's
                        // flags unchanged and the launch still proceeds.
                        var flags = 0
                        try {
                            flags = Integer.parseInt(flagsText)
                        } catch (error: NumberFormatException) {
                            LogUtils.warn("Could not parse intent flags.")
                        }
                        intent.addFlags(flags)
                    }
                    val flagProvider = FlagProvider.instance
                    // The a4 check wins. Z3 is consulted only when a4 is false, so prepareIntent
                    // never runs on an intent that received the NEW_TASK flag here.
                    if ((flagProvider.flags.getValue(of.a4) as Boolean)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                    } else {
                        if (flagProvider.flags.getValue(of.Z3) as Boolean) {
                            IntentUtils.prepareIntent(context, intent)
                        }
                    }
                    // The g0 value read at the start is passed as isPackage, so it decides between
                    // openUri and startActivity.
                    return launchIntent(context, intent, inspectorInfo, resultListener, bool)
                }
            }
        }
    }

    open fun shouldRecreate(activity: Activity, newConfig: Configuration): Boolean {
        return false
    }

    /**
     * The package name and uid travel as the "app_package" and "app_uid" extras on the settings
     * intent.
     */
    open fun createNotificationSettingsIntent(activity: Activity): Intent {
         var intent = Intent()
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("app_package", activity.getPackageName())
        intent.putExtra("app_uid", activity.getApplicationInfo().uid)
        return intent
    }

    open fun getCarrierType(context: Context, telephonyManager: TelephonyManager): df {
        return df.ENUM_UNKNOWN
    }

    open fun isFeatureEnabled(context: Context): Boolean {
        return false
    }

    open fun prepare(context: Context) {
    }

   open fun getRingerMode(audioManager: AudioManager): Int {
        return 0
    }

    open fun release(activity: Activity) {
    }

    /**
     * Both arguments are ignored and kind is fixed at 21. Through the else branches, that kind
     * checks for exactly one parameter, computes tanh and expects a ParcelFileDescriptor as its
     * media source.
     */
    constructor(xi: SpeedRequestContext,fm: FragmentManager) : this(21)

    open fun getNetworkType(context: Context): Int {
        // The cast to a non-null TelephonyManager throws if getSystemService returns null.
        var manager  = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.networkType
    }

    override fun toString(): String {
        // Each name lists the argument counts accepted by acceptNumParam for the same kind;
        // "log(x):log(x, y)" covers both the one- and two-argument forms.
        return when (kind) {
            0 -> "e()"
            1 -> "fact(n)"
            2 -> "lg(x)"
            3 -> "log(x):log(x, y)"
            4 -> "min(x1, x2, ..., xn)"
            5 -> "pi()"
            6 -> "rand()"
            7 -> "sign(x)"
            8 -> "sinh(x)"
            9 -> "sum(x1, x2, ..., xn)"
            10 -> "tanh(x)"
            else -> super.toString()
        }
    }

    /**
     * Only grantedPermissions, allGranted and callback are forwarded; activity and allPermissions are unused.
     */
    override fun handleGranted(activity: Activity, allPermissions: ArrayList<*>, grantedPermissions: ArrayList<*>,allGranted:Boolean,callback: PermissionCallback) {
        PermissionNotifier.notifyGranted(grantedPermissions, allGranted, callback)
    }

    /**
     * A listener is started as soon as it is added. Because removeListener is empty, nothing is
     * tracked after that point.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun acceptNumParam(count: Int): Boolean {
        return when (kind) {
            0 -> count == 0
            1 -> count == 1
            2 -> count == 1
            3 -> count == 1 || count == 2
            // The min function accepts every count, including zero, whereas sum in kind 9 requires
            // at least one argument.
            4 -> count >= 0
            5 -> count == 0
            6 -> count == 0
            7 -> count == 1
            8 -> count == 1
            9 -> count > 0
            else -> count == 1
        }
    }

    /**
     * Mirrors handleGranted: only the denied list, the doNotAskAgain flag and the callback are
     * forwarded, while activity and allPermissions are ignored.
     */
    override fun handleDenied(
        activity: Activity,
        allPermissions: ArrayList<*>,
        deniedPermissions: ArrayList<*>,
        doNotAskAgain: Boolean,
        callback: PermissionCallback
    ) {
        PermissionNotifier.notifyDenied(deniedPermissions, doNotAskAgain, callback)
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    override fun onObtainBounds() {
    }

    override fun registerActivity(activity: Activity) {
    }

    /**
     * Every encode through this helper uses the SOURCE strategy whatever the options contain.
     */
    override fun getStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * Reads doubles[0] up to doubles[count - 1] without checking bounds, so count must already
     * have passed acceptNumParam.
     */
    override fun of(doubles: DoubleArray, count: Int): Double {
        return when (kind) {
            0 -> Math.E
            1 -> {
                var fact = 1.0
                // The argument is truncated with toInt before the loop, so 4.7 gives 4*3*2 = 24.0,
                // while 0, 1 or any negative value skips the loop and returns 1.0.
                for (factor in doubles[0].toInt() downTo 2) {
                    fact *= factor.toDouble()
                }
                fact
            }
            // Base-2 logarithm by change of base, for example ln 8 / ln 2 = 3.0 up to
            // floating-point rounding.
            2 -> Math.log(doubles[0]) / Math.log(2.0)
            // One argument gives the base-10 logarithm, for example log(100) = 2.0; two arguments
            // use doubles[1] as the base.
            3 -> {
                if (count == 1) {
                    Math.log(doubles[0]) / Math.log(10.0)
                } else {
                    Math.log(doubles[0]) / Math.log(doubles[1])
                }
            }
            // Starts from Double.MAX_VALUE so that the first element always becomes the minimum,
            // for example {3.0, -1.0, 2.0} gives -1.0.
            4 -> {
                if (count != 0) {
                    var min = Double.MAX_VALUE
                    for (index in 0 until count) {
                        val value = doubles[index]
                        if (value < min) {
                            min = value
                        }
                    }
                    min
                } else {
                    Double.MIN_VALUE
                }
            }
            5 -> Math.PI
            // Ignores both the array and count, returning a new value in [0, 1) on each call.
            6 -> Math.random()
            // Only the sign of doubles[0] matters, so -0.0 and NaN both fall through to 0.0.
            7 -> {
                if (doubles[0] > 0.0) {
                    1.0
                } else if (doubles[0] < 0.0) {
                    -1.0
                } else {
                    0.0
                }
            }
            // sinh computed from e, for example sinh(0) = (1 - 1) / 2 = 0.0.
            8 -> (Math.pow(Math.E, doubles[0]) - Math.pow(Math.E, -doubles[0])) / 2.0
            // Adds exactly count elements, so entries past count in a larger array are ignored;
            // for example {1, 2, 3} with count 2 gives 3.0.
            9 -> {
                var sum = 0.0
                for (index in 0 until count) {
                    sum += doubles[index]
                }
                sum
            }
            else -> {
                // tanh(x)
                val pow = Math.pow(Math.E, doubles[0] * 2.0)
                (pow - 1.0) / (pow + 1.0)
            }
        }
    }

    override fun onDecodeComplete(recycler: BitmapPool, bitmap: Bitmap) {
    }

    /**
     * Kind 14 casts o to ByteBuffer. Every other kind casts it to ParcelFileDescriptor, and a
     * mismatched object throws ClassCastException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        when (kind) {
            14 -> {
                val buffer = o as ByteBuffer
                retriever.setDataSource(ByteBufferMediaSource(buffer))
            }
            else -> retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun encode(o: Any, file: File, options: Options): Boolean {
        // o must be a Resource whose get() returns a GifDrawable; anything else throws
        // ClassCastException rather than returning false.
        val drawable = (o as Resource<*>).get() as GifDrawable
        var result = false
        try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing the file
            // does not move the drawable's buffer position.
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            result = true
        } catch (error: IOException) {
            // An IOException only returns false; it is logged only when WARN level is enabled
            // for the tag.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", error)
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        // Same type dispatch as setRetrieverSource: kind 14 wraps a ByteBuffer, while every other
        // kind takes the descriptor from a ParcelFileDescriptor.
        when (kind) {
            14 -> {
                val buffer = o as ByteBuffer
                extractor.setDataSource(ByteBufferMediaSource(buffer))
            }
            else -> extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
        }
    }
}
