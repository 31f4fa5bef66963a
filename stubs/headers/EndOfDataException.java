// Stand-in for Glide image-header reader (R8-renamed)
package headers;

public class EndOfDataException extends java.io.IOException {
}
