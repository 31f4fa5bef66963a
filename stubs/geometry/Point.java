// Stand-in for a two-coordinate point (R8-renamed library type)
package geometry;

public class Point {
    public double[] coordinates;
}
