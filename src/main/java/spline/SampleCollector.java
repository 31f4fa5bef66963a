package spline;

/**
 * Collects control points in insertion order.
 */
public final class SampleCollector {

    public final collections.FragmentConfig samples = new collections.FragmentConfig(15, false);

    public SampleCollector() {}

    public final void addSample(points.ControlPoint point) {
        collections.FragmentConfig fragmentConfig = this.samples;
        // Appends at the current end of the collection.
        fragmentConfig.insertAt(fragmentConfig.size, point);
    }
}
