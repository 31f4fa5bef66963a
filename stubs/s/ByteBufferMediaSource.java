// Stand-in for Glide's VideoDecoder media source (R8-renamed)
package s;

public class ByteBufferMediaSource extends android.media.MediaDataSource {
    public ByteBufferMediaSource(java.nio.ByteBuffer buffer) {}
    /**
     * Always -1, end of data; Glide's source copies bytes from the buffer.
     */
    public int readAt(long position, byte[] buffer, int offset, int size) { return -1; }
    public long getSize() { return 0; }
    public void close() {}
}
