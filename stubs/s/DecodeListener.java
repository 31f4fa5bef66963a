// Stand-in for Glide's media-source and decode callbacks (R8-renamed)
package s;

public interface DecodeListener {
    void onDecoded(android.graphics.Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool);
    void onBoundsObtained();
}
