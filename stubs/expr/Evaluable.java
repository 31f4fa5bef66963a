// Stand-in for curvesapi math Function interface (R8-renamed)
package expr;

public interface Evaluable {
    double evaluate(double[] p0, int p1);
    boolean acceptsArgCount(int p0);
}
