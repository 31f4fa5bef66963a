// Stand-in for Google Mobile Ads' launch listeners (R8-renamed)
package y1;

public interface LaunchResultListener {
    void reportLaunch(boolean launched);
    void reportResult(int result);
}
