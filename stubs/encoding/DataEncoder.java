// Stand-in for Glide encoder interface (R8-renamed)
package encoding;

public interface DataEncoder {
    boolean encode(Object p0, java.io.File p1, EncodeOptions p2);
}
