// Stand-in for Glide array pool (R8-renamed)
package pool;

public class BufferPool {
    public <T> T acquire(Class<T> p0, int p1) { return null; }
    public void release(Object p0) {}
}
