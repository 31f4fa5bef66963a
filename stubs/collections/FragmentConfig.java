// Stand-in for curvesapi's ValueVector-like growable list (R8-renamed)
package collections;

public class FragmentConfig {
    public int size;
    public FragmentConfig(int p0, boolean p1) {}
    public void insertAt(int p0, Object p1) {}
    public Object get(int p0) { return null; }
}
