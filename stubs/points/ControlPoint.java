// Stand-in for curvesapi's Point (R8-renamed)
package points;

public class ControlPoint {
    public double[] coords;
}
