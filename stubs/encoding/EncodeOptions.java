// Stand-in for Glide encoder interface (R8-renamed)
package encoding;

public class EncodeOptions {
}
