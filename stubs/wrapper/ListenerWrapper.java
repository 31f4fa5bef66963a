// Stand-in for Google Mobile Ads' listener wrapper (R8-renamed)
package wrapper;

public class ListenerWrapper {
    public ListenerWrapper(adsoverlay.OverlayListener listener) {}
}
