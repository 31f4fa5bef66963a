// Stand-in for Glide's lifecycle and frame-waiter interfaces (R8-renamed)
package y;

public interface ActivityWaiter {
    void registerActivity(android.app.Activity activity);
}
