// Stand-in for Google Mobile Ads' globals (R8-renamed)
package v1;

public class AdsGlobals {
    public static AdsGlobals instance = new AdsGlobals();
    public Reporter exceptionReporter = new Reporter();
    public static class Reporter { public void report(String where, Throwable error) {} }
}
