// Stand-in for Glide image-header reader (R8-renamed)
package headers;

public interface ByteReader {
    int readFully(int byteCount, byte[] buffer) throws java.io.IOException;
    int readUnsignedShort() throws java.io.IOException;
    short readByte() throws java.io.IOException;
    long skip(long count) throws java.io.IOException;
}
