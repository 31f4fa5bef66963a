// Stand-in for Google Mobile Ads' runtime globals (R8-renamed)
package adsruntime;

public class AdsRuntime {
    public static AdsRuntime INSTANCE = new AdsRuntime();
    public v1.AdsGlobals.Reporter errorReporter = new v1.AdsGlobals.Reporter();
}
