// Stand-in for Glide's media-source and decode callbacks (R8-renamed)
package s;

public class ByteBufferMediaSource extends android.media.MediaDataSource {
    public ByteBufferMediaSource(java.nio.ByteBuffer p0) {}
    public int readAt(long p0, byte[] p1, int p2, int p3) { return -1; }
    public long getSize() { return 0; }
    public void close() {}
}
