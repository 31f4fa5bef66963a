// Stand-in for Google Mobile Ads' AdRequest.Builder (R8-renamed): test devices and network extras only
package adclient;

public class AdRequestParams {
    public final java.util.Set<String> testDevices = new java.util.LinkedHashSet<>();
    public final android.os.Bundle networkExtras = new android.os.Bundle();
}
