// Stand-in for Glide's ByteBufferUtil (R8-renamed)
package f0;

public class ByteBufferUtils {
    public static void writeToFile(java.nio.ByteBuffer p0, java.io.File p1) throws java.io.IOException {}
}
