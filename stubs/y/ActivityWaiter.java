// Stand-in for Glide's frame-waiter interface (R8-renamed)
package y;

public interface ActivityWaiter {
    void registerActivity(android.app.Activity activity);
}
