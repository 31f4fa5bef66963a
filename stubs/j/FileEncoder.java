// Stand-in for Glide's ResourceEncoder interface (R8-renamed)
package j;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

public interface FileEncoder {
    EncodeStrategy getStrategy(Options options);
    boolean encode(Object data, java.io.File file, Options options);
}
