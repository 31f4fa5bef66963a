// Stand-in for Glide's lifecycle and frame-waiter interfaces (R8-renamed)
package y;

public interface StartListener {
    void onStart();
}
