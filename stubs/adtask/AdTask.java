// Stand-in for Google Mobile Ads' background load task (R8-renamed)
package adtask;

public class AdTask implements Runnable {
    public AdTask(android.content.Context p0, String p1, adsapi.AdRequest p2, com.google.android.gms.internal.ads.y90 p3, int p4) {}
    public void run() {}
}
