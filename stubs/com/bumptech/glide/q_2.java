// Stand-in for an R8-merged runnable wrapper that sits in Glide's package
package com.bumptech.glide;

public class q_2 implements Runnable {
    public Object i;
    public q_2(int kind) {}
    public void run() {}
}
