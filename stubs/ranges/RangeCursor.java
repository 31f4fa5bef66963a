// Stand-in for curvesapi's GroupIterator (R8-renamed)
package ranges;

public class RangeCursor {
    public Object bounds;
    public int offset, pairIndex;
    public int count() { return 0; }
}
