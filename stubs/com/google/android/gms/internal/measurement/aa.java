// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class aa {
    public static java.util.function.Supplier<Object> i;
}
