// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class k9 implements h9 {
    public static k9 b;
    public Object a() { return null; }
}
