// Stand-in for Google Mobile Ads' background load task (R8-renamed)
package adtask;

public class AdTask implements Runnable {
    public AdTask(android.content.Context context, String adUnitId, adsapi.AdRequest request, com.google.android.gms.internal.ads.y90 callback, int kind) {}
    public void run() {}
}
