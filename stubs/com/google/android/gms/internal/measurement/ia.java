// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class ia implements fa {
    public static ia a;
    public Object a() { return null; }
}
