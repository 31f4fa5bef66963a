// Stand-in for Glide's encoder interfaces (R8-renamed)
package j;

public enum EncodeMode {
    SOURCE, TRANSFORMED, NONE;
}
