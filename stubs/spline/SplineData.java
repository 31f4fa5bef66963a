// Stand-in for curvesapi's spline data holder (R8-renamed into the app)
package spline;

public class SplineData {
}
