// Stand-in for curvesapi PascalsTriangle table (R8-renamed)
package mathutil;

public class BinomialTable {
    public static double[][] rows = {{1.0}};
}
