// Stand-in for Glide array pool (R8-renamed)
package pool;

public class BufferPool {
    public <T> T acquire(Class<T> arrayClass, int size) { return null; }
    public void release(Object array) {}
}
