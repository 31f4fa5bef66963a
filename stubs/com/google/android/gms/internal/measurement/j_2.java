// Stand-in for Firebase measurement internals (obfuscated)
package com.google.android.gms.internal.measurement;

public class j_2 extends p_2 {
}
