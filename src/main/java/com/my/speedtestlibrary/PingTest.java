/*
 * Ping test state: the target URL, ping count, collected times, average and packet loss, plus the
 * requester that errors are reported to.
 */
package com.my.speedtestlibrary;

import com.google.android.gms.internal.ads.SpeedRequestContext;

import java.util.ArrayList;

public final class PingTest {
    public boolean running;
    public double pingTime;
    public double averagePing;
    public int packetLoss;
    public String url = "";
    public int pingCount = 10;
    public final ArrayList<Integer> pingTimes = new ArrayList<>();
    public final callbacks.RequesterHolder requester;

    /**
     * Casting the context's subject and receiver throws ClassCastException if they hold other
     * types.
     */
    public PingTest(SpeedRequestContext builder) {
        this.url = (String) builder.subject;
        this.pingCount = 10;
        this.requester = (callbacks.RequesterHolder) builder.receiver;
    }
}
