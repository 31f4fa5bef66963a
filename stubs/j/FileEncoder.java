// Stand-in for Glide's encoder interfaces (R8-renamed)
package j;

public interface FileEncoder {
    EncodeMode getStrategy(EncoderOptions p0);
    boolean encode(Object p0, java.io.File p1, EncoderOptions p2);
}
