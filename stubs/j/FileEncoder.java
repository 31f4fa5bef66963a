// Stand-in for Glide's encoder interfaces (R8-renamed)
package j;

public interface FileEncoder {
    EncodeMode getStrategy(EncoderOptions options);
    boolean encode(Object data, java.io.File file, EncoderOptions options);
}
