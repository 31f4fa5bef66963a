// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class f9 implements g9 {
    public static f9 a;
    public Object a() { return null; }
}
