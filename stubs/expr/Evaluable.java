// Stand-in for curvesapi math Function interface (R8-renamed)
package expr;

public interface Evaluable {
    double evaluate(double[] args, int count);
    boolean acceptsArgCount(int count);
}
