// Stand-in for Glide encoder interface (R8-renamed)
package encoding;

public interface DataEncoder {
    boolean encode(Object data, java.io.File file, com.bumptech.glide.load.Options options);
}
