// Stand-in for Google Play services' remote client call (R8-renamed)
package remote;

public interface ClientCall {
    void transactTelemetry(com.google.android.gms.common.api.c_2 client, taskapi.ResultSource result);
}
