// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public interface w7_2 {
}
