// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class y8 implements v8 {
    public static y8 a;
    public Object a() { return null; }
}
