// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class ca implements z9 {
    public static ca b;
    public Object a() { return null; }
}
