// Stand-in for Glide's media-source and decode callbacks (R8-renamed)
package s;

public interface DecodeListener {
    void onDecoded(android.graphics.Bitmap bitmap, m.BitmapRecycler bitmapPool);
    void onBoundsObtained();
}
