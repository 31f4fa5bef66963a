// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class z8 implements a9 {
    public static z8 a;
    public Object a() { return null; }
}
