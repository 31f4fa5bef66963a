// Stand-in for libv2ray's V2RayVPNServiceSupportsSet (AAR not served): the calls the core makes into the app.
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String status);

    long prepare();

    boolean protect(long fd);

    long setup(String conf);

    long shutdown();
}
