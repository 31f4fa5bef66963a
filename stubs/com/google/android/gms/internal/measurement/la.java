// Stand-in for Firebase measurement internals (obfuscated)
package com.google.android.gms.internal.measurement;

public enum la {
    DEBUG, ERROR, INFO, VERBOSE, WARN;
}
