// Stand-in for Firebase measurement internals (obfuscated)
package com.google.android.gms.internal.measurement;

public class g_2 {
    public java.util.Iterator m() { return null; }
    public p_2 f(Integer p0) { return null; }
}
