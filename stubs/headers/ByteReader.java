// Stand-in for Glide image-header reader (R8-renamed)
package headers;

public interface ByteReader {
    int readFully(int p0, byte[] p1) throws java.io.IOException;
    int readUnsignedShort() throws java.io.IOException;
    short readByte() throws java.io.IOException;
    long skip(long p0) throws java.io.IOException;
}
