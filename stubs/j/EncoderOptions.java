// Stand-in for Glide's encoder interfaces (R8-renamed)
package j;

public class EncoderOptions {
}
