// Stand-in for curvesapi's ValueVector-like growable list (R8-renamed)
package collections;

public class GrowableList {
    public int size;
    public GrowableList(int capacity, boolean flag) {}
    public void insertAt(int index, Object item) {}
    public Object get(int index) { return null; }
}
