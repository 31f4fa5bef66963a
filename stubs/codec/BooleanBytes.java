// Stand-in for Google Play services' maps boolean-byte codec (R8-renamed)
package codec;

public class BooleanBytes {
    public static Boolean toBoolean(byte value) { return null; }
}
