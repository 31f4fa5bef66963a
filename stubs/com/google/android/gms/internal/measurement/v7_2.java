// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class v7_2 implements w7_2 {
    public static v7_2 a;
    public Object a() { return null; }
}
