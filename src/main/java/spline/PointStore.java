/*
 * Stores points in parallel growable arrays: points[i] holds a coordinate array and values[i]
 * holds its value, with size counting the used slots.
 */
package spline;

public abstract class PointStore {

    public final int dimension;
    public double defaultWeight;
    public double[][] points;
    public Object[] values;
    public int size;

    public static final Object NULL_VALUE = new Object();
    public static final Object DELETED_VALUE = new Object();

    /**
     * Starts with room for two points and none stored. dimension is fixed at 2, so every added
     * point needs at least two coordinates.
     */
    public PointStore() {
        this.dimension = 2;
        this.points = new double[2][0];
        this.values = new Object[points.length];
        this.size = 0;
        this.defaultWeight = 1.0;
    }

    public final void addPoint(double[] p, Object value) {
        if (p == null) {
            throw new IllegalArgumentException("Point cannot be null.");
        }
        if (p.length < this.dimension) {
            throw new IllegalArgumentException("p.length >= dimension required");
        }

        // The first point always stores the NULL_VALUE marker
        if (this.size == 0) {
            value = NULL_VALUE;
        }
        int required = this.size + 1;
        if (this.points.length < required) {
            // Capacity doubles, or jumps to the required count if doubling falls short. For
            // example, with capacity 2 and size 2, adding a third point grows both arrays to 4.
            int capacity = this.points.length * 2;
            if (capacity < required) {
                capacity = required;
            }
            double[][] points = new double[capacity][];
            for (int i = 0; i < this.size; i++) {
                points[i] = this.points[i];
            }

            Object[] values = new Object[capacity];
            for (int i = 0; i < this.size; i++) {
                values[i] = this.values[i];
            }
            this.points = points;
            this.values = values;
        }

        // The caller's array is stored by reference, not copied, so later changes to p alter the
        // stored point.
        this.points[this.size] = p;
        this.values[this.size] = value;
        this.size++;
    }
}
