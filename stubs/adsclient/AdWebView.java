// Stand-in for Google Mobile Ads' web view and flag provider (R8-renamed)
package adsclient;

public abstract class AdWebView {
}
