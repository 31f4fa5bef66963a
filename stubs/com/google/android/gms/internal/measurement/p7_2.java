// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class p7_2 implements q7_2 {
    public static p7_2 Q, R, z;
    public Object a() { return null; }
}
