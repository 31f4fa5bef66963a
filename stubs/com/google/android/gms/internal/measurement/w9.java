// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class w9 implements t9 {
    public static w9 d, f, g, h;
    public Object a() { return null; }
}
