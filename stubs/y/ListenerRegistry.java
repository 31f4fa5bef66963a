// Stand-in for Glide's lifecycle and frame-waiter interfaces (R8-renamed)
package y;

public interface ListenerRegistry {
    void addListener(StartListener p0);
    void removeListener(StartListener p0);
}
