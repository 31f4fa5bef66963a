// Stand-in for Google Mobile Ads' launch listeners (R8-renamed)
package y1;

public interface LaunchListener {
    void onIntentLaunched();
}
