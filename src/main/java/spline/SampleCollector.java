/*
 * Collects control points in insertion order by appending each one to the end of a growable list.
 */
package spline;

public final class SampleCollector {

    public final collections.GrowableList samples = new collections.GrowableList(15, false);

    public SampleCollector() {}

    public final void addSample(points.ControlPoint point) {
        collections.GrowableList list = this.samples;
        list.insertAt(list.size, point);
    }
}
