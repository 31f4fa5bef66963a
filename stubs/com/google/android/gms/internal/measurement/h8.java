// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class h8 implements i8 {
    public static h8 b;
    public Object a() { return null; }
}
