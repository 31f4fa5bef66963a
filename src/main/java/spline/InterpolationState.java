/*
 * Holds spline evaluation state: the sample buffer, a cursor over the active samples, the knot
 * table and settings. Its static knot and index arrays start empty and are shared by all
 * instances.
 */
package spline;

import ranges.RangeCursor;

public abstract class InterpolationState {
    public SampleCollector buffer;
    public RangeCursor cursor;
    public int dimension;
    public boolean isClosed;

    public int knotCount;
    public SplineData table;
    public int order;
    public double scale;

    public static double[] knotValues = {};
    public static int[] activeIndices = {};
    public static int[] splitIndices = {};
}
