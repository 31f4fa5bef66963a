// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class u7 implements r7 {
    public static u7 a, b;
    public Object a() { return null; }
}
