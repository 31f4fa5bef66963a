// Stand-in for Glide's lifecycle and frame-waiter interfaces (R8-renamed)
package y;

public interface ListenerRegistry {
    void addListener(StartListener listener);
    void removeListener(StartListener listener);
}
