// Stand-in for Google Mobile Ads' overlay listener (R8-renamed)
package adsoverlay;

public interface OverlayListener {
}
