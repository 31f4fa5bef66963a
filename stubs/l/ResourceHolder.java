// Stand-in for Glide's Resource (R8-renamed)
package l;

public interface ResourceHolder<T> {
    T get();
}
