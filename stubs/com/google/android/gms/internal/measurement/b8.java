// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class b8 implements c8 {
    public static b8 a;
    public Object a() { return null; }
}
