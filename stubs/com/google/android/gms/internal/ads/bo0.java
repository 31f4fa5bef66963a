// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class bo0 implements Runnable {
    public bo0(tasks.Task<?> p0, java.util.concurrent.Callable<?> p1, int p2) {}
    public void run() {}
}
