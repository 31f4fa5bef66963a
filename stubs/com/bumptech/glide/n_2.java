// Stand-in for an R8-merged Google Mobile Ads latency reporter that sits in Glide's package
package com.bumptech.glide;

public class n_2 {
    public void m(int p0, long p1) {}
    public void l(int p0, long p1, Exception p2) {}
}
