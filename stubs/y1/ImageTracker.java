// Stand-in for Google Mobile Ads' launch listeners (R8-renamed)
package y1;

public interface ImageTracker {
    void reportLaunch(boolean p0);
    void reportResult(int p0);
}
