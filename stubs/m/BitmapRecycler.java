// Stand-in for Glide's BitmapPool (R8-renamed)
package m;

public interface BitmapRecycler {
}
