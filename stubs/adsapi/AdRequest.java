// Stand-in for Google Mobile Ads' AdRequest and OnPaidEventListener (R8-renamed)
package adsapi;

public class AdRequest {
    public Object request;
}
