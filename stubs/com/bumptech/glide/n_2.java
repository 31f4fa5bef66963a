// Stand-in for an R8-merged Google Mobile Ads latency reporter that sits in Glide's package
package com.bumptech.glide;

public class n_2 {
    public void m(int code, long elapsedMillis) {}
    public void l(int code, long elapsedMillis, Exception error) {}
}
