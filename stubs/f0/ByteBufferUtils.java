// Stand-in for Glide's ByteBufferUtil (R8-renamed)
package f0;

public class ByteBufferUtils {
    public static void writeToFile(java.nio.ByteBuffer buffer, java.io.File file) throws java.io.IOException {}
}
