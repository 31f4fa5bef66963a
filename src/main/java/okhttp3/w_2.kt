package okhttp3

import com.google.android.gms.internal.ads.ko
import app.core.d

import javax.net.SocketFactory

/**
 * Every instance starts from the same fixed defaults set in init; there are no constructor
 * parameters.
 */
class w_2 {
    @JvmField val a: ko
    @JvmField val b_2: d
    @JvmField val c: ArrayList<Any?>
    @JvmField val d: ArrayList<Any?>
    @JvmField val e: a4.c_2
    @JvmField val f: Boolean
    @JvmField val g: b
    @JvmField val h: Boolean
    @JvmField val i: Boolean
    @JvmField val j: b
    @JvmField val k: b
    @JvmField val l: b
    @JvmField val m: SocketFactory
    @JvmField val n: List<*>
    @JvmField val o: List<*>
    @JvmField val p: s7.c_2
    @JvmField val q: g_2
    @JvmField var r: Int
    @JvmField var s: Int
    @JvmField var t: Int

    init {
        this.a = ko(16)
        this.b_2 = d(10)
        this.c = ArrayList()
        this.d = ArrayList()
        this.e = a4.c_2()
        this.f = true
        this.g = b.a
        this.h = true
        this.i = true
        this.j = b.b_2
        this.k = b.c
        // l copies g, so both start as b.a.
        this.l = this.g
        this.m = SocketFactory.getDefault()
        this.n = x_2.x0
        this.o = x_2.w0
        this.p = s7.c_2.a
        this.q = g_2.c
        // r, s and t all begin at 10000 and stay mutable; the other fields are fixed.
        this.r = 10000
        this.s = 10000
        this.t = 10000
    }

}
