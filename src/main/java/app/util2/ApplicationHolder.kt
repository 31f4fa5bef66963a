/*
 * Collects unrelated static helpers in one object: taking expired nodes off a shared timeout list,
 * turning a rating-bar touch into a rating, building an OkHttp Handshake from an SSLSession,
 * finding the current Application, and creating Volley queues and Glide modules. The helpers do
 * not call one another, except the Application ones. requireApplication reads the cached
 * AppGlobals.application first and only falls back to reflection when nothing is cached.
 * setApplication and findApplicationReflectively feed that same cache. awaitTimeout reads and
 * changes the list hanging off TimeoutNode.head and waits on TimeoutNode.condition.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.internal.measurement.t4_2
import converters.HttpStack
import core.AppGlobals
import geometry.Point
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.Certificate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import network.HttpNetwork
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import request.CacheDispatcher
import request.NetworkDispatcher
import request.RequestQueue
import timeout.TimeoutNode
import okhttp3.internal.immutableListOf

object ApplicationHolder {


    /**
     * Removes and returns the first node of the timeout list once it has expired.
     * Returns null after waiting, or the head node when the list stayed empty for the idle time.
     */
    @Throws(InterruptedException::class)
    fun awaitTimeout(): TimeoutNode? {
        // The head is a fixed sentinel and must already exist; its next field is the first real
        // node, or null when the list is empty.
        val head = TimeoutNode.head!!
        var node: TimeoutNode? = head.next
        if (node == null) {
            val startNanos = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.idleMillis, TimeUnit.MILLISECONDS)
            // The list is read again after waiting, because nodes may have been added meanwhile.
            // The sentinel is returned only if the list is still empty and the full idle time
            // really passed; an early wakeup yields null.
            return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleNanos) {
                TimeoutNode.head // The idle node has timed out.
            } else {
                null
            }
        }
        // Example: with timeoutAt 5,000,000 ns after now, it waits up to 5 ms and returns null, so
        // the caller calls again and finds the node expired.
        val waitNanos = node.timeoutAt - System.nanoTime()

        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }
        // An expired first node is unlinked and its next cleared before it is handed out.
        head.next=node.next
        node.next=null
        return node
    }

    /**
     * Created lazily on the first ratingFromX call and reused afterwards.
     */
    var decimalFormat: DecimalFormat? = null

    /**
     * Convert from x position of touch point to rating value.
     * 将触摸的x座标转换为rating值
     *
     * @param view  the view of rating bar
     * @param step  the rating step to round
     * @param touchX   position x of touch point
     * @return rating value
     */
    fun ratingFromX(view: com.willy.ratingbar.b, step: Float, touchX: Float): Float {
        // English symbols with '.' make the formatted text parseable by String.toFloat whatever
        // the default locale is; a comma separator would make toFloat throw.
        if (decimalFormat == null) {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = '.'
            decimalFormat = DecimalFormat("#.##", symbols)
        }
        val format: NumberFormat = decimalFormat!!
        val xLength: Float = touchX - view.left
        val rate = format.format((xLength / view.width).toDouble()).toFloat() // round to 0.00
        // Example: left 100, width 50, touchX 130 gives 30/50 = 0.6. With step 0.5, round(1.2) =
        // 1, so stepped is 0.5. With tag 3, the result is 3 - (1 - 0.5) = 2.5. The tag must be an
        // Int or the cast throws.
        val stepped = Math.round(rate / step) * step
        return format.format(((view.tag as Int) - (1f - stepped)).toDouble())
            .toFloat()
    }



    /**
     * The coordinates are stored as a two-element array in x, y order.
     */
    fun toPoint(x: Double, y: Double): Point {
        val point = Point()
        point.coordinates = doubleArrayOf(x, y)
        return point
    }


    /**
     * Two nulls count as equal, a null and a non-null never do, and otherwise equals decides.
     */
    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        return a === b || a != null && a == b
    }



    @Throws(IOException::class)
    fun handshakeOf(session: SSLSession): Handshake {
        // A null suite or protocol fails checkNotNull with IllegalStateException. The
        // NULL_WITH_NULL_NULL suites and the "NONE" protocol mean nothing was negotiated, so they
        // become IOException instead.
        val cipherSuiteString = session.cipherSuite
        checkNotNull(cipherSuiteString) { "cipherSuite == null" }
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
                    cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
        ) {
            throw IOException("cipherSuite == $cipherSuiteString")
        }
        val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
        val tlsVersionString = session.protocol
        checkNotNull(tlsVersionString) { "tlsVersion == null" }
        if ("NONE" == tlsVersionString) {
            throw IOException("tlsVersion == NONE")
        }
        val tlsVersion = TlsVersion.forJavaName(tlsVersionString)
        // A peer that did not authenticate throws SSLPeerUnverifiedException, which is treated the
        // same as having no certificates.
        val peerCertificates = try {
            val certificates = session.peerCertificates
            if (certificates != null) immutableListOf(*certificates) else emptyList<Certificate>()
        } catch (_: SSLPeerUnverifiedException) {
            emptyList<Certificate>()
        }
        // Local certificates are null when this side sent none; that becomes an empty list.
        val ownCertificates = session.localCertificates
        val localCertificates =
            if (ownCertificates != null) immutableListOf(*ownCertificates) else emptyList<Certificate>()
        // Peer certificates are read once here.
        return Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates)
    }



       /**
        * Resolves via reflection only once; after that, the stored value in AppGlobals is
        * returned.
        */
       @SuppressLint("PrivateApi")
       fun requireApplication(): Application {
           if (AppGlobals.application != null) return AppGlobals.application!!
           val app = findApplicationReflectively()
           setApplication(app)
           return app
       }

       /** Reads the current [Application] from `ActivityThread` via reflection. */
       @SuppressLint("PrivateApi")
       fun findApplicationReflectively(): Application {
           var app: Application?
           try {
                    // currentActivityThread is static, hence invoke(null). getApplication is then
                    // called on that instance.
                    val clazz = Class.forName("android.app.ActivityThread")
                    val activityThread: Any? = clazz.getMethod("currentActivityThread").invoke(null)
                    val m: Method = clazz.getMethod("getApplication")
                    app = m.invoke(activityThread) as Application?
                    if (app == null) {
                        // A null result and every listed reflective failure all surface as the
                        // same NullPointerException. The stack trace is printed first for the
                        // failures.
                        throw NullPointerException("u should init first")
                    }
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                    throw NullPointerException("u should init first")
                }
                return app
            }

          /**
           * With nothing stored, app is stored, or the reflected Application when app is null.
           * Once something is stored, a null app changes nothing, and a non-null one replaces it
           * only if its class differs.
           */
          fun setApplication(app: Application?) {
             if (AppGlobals.application == null) {
                 AppGlobals.application = app ?: findApplicationReflectively()
              } else if (app != null) {
                 if (app::class.java != AppGlobals.application!!::class.java){
                     AppGlobals.application = app
                 }
              }
           }
    fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only for content URIs whose authority equals MediaStore.AUTHORITY; null gives
            // false.
            return uri != null && "content" == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

    fun newRequestQueue(context: Context): RequestQueue {
        val network = HttpNetwork(HttpStack(6))
        val applicationContext = context.applicationContext
        val stack = t4_2(
            applicationContext,
            3,
            false
        )
        val requestQueue: RequestQueue = RequestQueue(com.android.volley.toolbox.e(stack), network)
        // Any dispatchers already held are stopped before new ones start, so old and new threads
        // never take from the same queues together.
        requestQueue.cacheDispatcher?.quit()
        for (networkDispatcher in requestQueue.dispatchers) {
            networkDispatcher?.quit = true
            networkDispatcher?.interrupt()
        }
        // The cache dispatcher is stored on the queue before it starts, so the queue holds the
        // running instance.
        val cacheDispatcher =
            CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery)
        requestQueue.cacheDispatcher = cacheDispatcher
        cacheDispatcher.start()

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (i in requestQueue.dispatchers.indices) {
            val networkDispatcher = NetworkDispatcher(
                requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery
            )
            requestQueue.dispatchers[i] = networkDispatcher
            networkDispatcher.start()
        }

        return requestQueue
    }



    fun instantiateGlideModule(className: String): GlideModule {
        // A missing class becomes IllegalArgumentException.
        val clazz: Class<*>? = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        var module: Any
        try {
            // This needs a public no-argument constructor. Reflective failures are rewrapped by
            // throwModuleError, and a class that is not a GlideModule fails the check below.
            module = clazz!!.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwModuleError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwModuleError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwModuleError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwModuleError(clazz, e)
        }
        if (module !is GlideModule) {
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }
        return module
    }

    /**
     * Returning Nothing lets the compiler treat module as assigned after the catch blocks in
     * instantiateGlideModule.
     */
    fun throwModuleError(
        clazz: Class<*>?, e: ReflectiveOperationException
    ): Nothing {
        throw RuntimeException(
            "Unable to instantiate GlideModule implementation for $clazz", e
        )
    }
}
