// Stand-in for libv2ray's Libv2ray (AAR not served): creates the stand-in core.
package libv2ray;

public final class Libv2ray {
    /**
     * Empty here; the real library hands the env path to the core.
     */
    public static void initV2Env(String envPath, String key) {
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet supportSet, boolean isOld) {
        return new V2RayPoint(supportSet);
    }
}
