package okhttp3

import okhttp3.internal.asFactory
import okhttp3.internal.tls.OkHostnameVerifier
import javax.net.ssl.HostnameVerifier

import javax.net.SocketFactory

/**
 * Every instance starts from the same fixed defaults set in init; there are no constructor
 * parameters.
 */
class w_2 {
    @JvmField val a: Dispatcher
    @JvmField val b_2: ConnectionPool
    @JvmField val c: ArrayList<Any?>
    @JvmField val d: ArrayList<Any?>
    @JvmField val e: EventListener.Factory
    @JvmField val f: Boolean
    @JvmField val g: Authenticator
    @JvmField val h: Boolean
    @JvmField val i: Boolean
    @JvmField val j: CookieJar
    @JvmField val k: Dns
    @JvmField val l: Authenticator
    @JvmField val m: SocketFactory
    @JvmField val n: List<*>
    @JvmField val o: List<*>
    @JvmField val p: HostnameVerifier
    @JvmField val q: CertificatePinner
    @JvmField var r: Int
    @JvmField var s: Int
    @JvmField var t: Int

    init {
        this.a = Dispatcher()
        this.b_2 = ConnectionPool()
        this.c = ArrayList()
        this.d = ArrayList()
        this.e = EventListener.NONE.asFactory()
        this.f = true
        this.g = Authenticator.NONE
        this.h = true
        this.i = true
        this.j = CookieJar.NO_COOKIES
        this.k = Dns.SYSTEM
        // l copies g, so both start as Authenticator.NONE.
        this.l = this.g
        this.m = SocketFactory.getDefault()
        this.n = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
        this.o = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
        this.p = OkHostnameVerifier
        this.q = CertificatePinner.DEFAULT
        // r, s and t all begin at 10000 and stay mutable; the other fields are fixed.
        this.r = 10000
        this.s = 10000
        this.t = 10000
    }

}
