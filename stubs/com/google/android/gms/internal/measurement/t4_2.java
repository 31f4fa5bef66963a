// Stand-in for Firebase measurement internals (obfuscated)
package com.google.android.gms.internal.measurement;

public class t4_2 {
    public t4_2(android.content.Context p0, int p1, boolean p2) {}
}
