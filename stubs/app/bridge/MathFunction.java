// Stand-in for curvesapi's math Function interface (R8-renamed into the app)
package app.bridge;

public interface MathFunction {
    boolean isValidArgCount(int count);
    double evaluate(double[] args, int count);
}
