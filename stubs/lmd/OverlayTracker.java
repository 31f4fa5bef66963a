// Stand-in for Google Mobile Ads' limited-display overlay tracker (R8-renamed)
package lmd;

public class OverlayTracker {
    public String overlayId;
    public Object state;
    public boolean active;
    public void notifyEvent(String event, java.util.HashMap<String, String> params) {}
}
