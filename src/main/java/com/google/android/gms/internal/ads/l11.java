/*
 * Keeps one static shared instance of this class, a static k11, and an atomic reference per
 * instance.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class l11 {
    public static final l11 b = new l11();
    public static final k11 c = new k11();
    public final AtomicReference a = new AtomicReference<>();
}
