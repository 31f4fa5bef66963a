/*
 * One class, switched on opcode, serves two roles. Opcodes 0 to 23 return configuration values
 * through getFlagValue, and opcodes 24 to 29 act as math functions for the graphbuilder expression
 * library through of, acceptNumParam and toString. The combin opcode keeps one growing table of
 * binomial coefficients, shared by all instances and guarded by a lock on BinomialTable.class.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.a9;
import com.google.android.gms.internal.measurement.aa;
import com.google.android.gms.internal.measurement.b8;
import com.google.android.gms.internal.measurement.ba;
import com.google.android.gms.internal.measurement.c8;
import com.google.android.gms.internal.measurement.ca;
import com.google.android.gms.internal.measurement.d9;
import com.google.android.gms.internal.measurement.da;
import com.google.android.gms.internal.measurement.ea;
import com.google.android.gms.internal.measurement.f8;
import com.google.android.gms.internal.measurement.f9;
import com.google.android.gms.internal.measurement.fa;
import com.google.android.gms.internal.measurement.g9;
import com.google.android.gms.internal.measurement.ga;
import com.google.android.gms.internal.measurement.h8;
import com.google.android.gms.internal.measurement.h9;
import com.google.android.gms.internal.measurement.i8;
import com.google.android.gms.internal.measurement.i9;
import com.google.android.gms.internal.measurement.ia;
import com.google.android.gms.internal.measurement.j8;
import com.google.android.gms.internal.measurement.k8;
import com.google.android.gms.internal.measurement.k9;
import com.google.android.gms.internal.measurement.m8;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.p8;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.q8;
import com.google.android.gms.internal.measurement.r7;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s8;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.t9;
import com.google.android.gms.internal.measurement.u7;
import com.google.android.gms.internal.measurement.u9;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.v8;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.w8;
import com.google.android.gms.internal.measurement.w9;
import com.google.android.gms.internal.measurement.x8;
import com.google.android.gms.internal.measurement.y8;
import com.google.android.gms.internal.measurement.z7;
import com.google.android.gms.internal.measurement.z8;
import com.google.android.gms.internal.measurement.z9;
import com.graphbuilder.math.func.Function;
import okio.Path;
import mathutil.BinomialTable;

public final class MathFunction implements FlagProvider, Function {
    /**
     * Selects the behaviour of every method; each method sends any value it does not list to its
     * default case.
     */
    public final int opcode;

    public MathFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Returns true for names that do not end in .class in any letter case; for example, Foo.CLASS
     * gives false and Foo.kt gives true.
     */
    public static final boolean isNotClassFile(Path path) {
        // reading the static field makes sure its class is initialized
        Path staticPath = okio.internal.g_2.e;
        return !kotlin.text.StringsKt.endsWith(path.name(), ".class", true);
    }

    @Override
    public final Object getFlagValue() {
        switch (this.opcode) {
            case 0:
                ((p7_2) (q7_2) n7_2.i.get()).getClass();
                // The Long is narrowed to int, so a value outside the int range keeps only its low
                // 32 bits.
                return (int) ((Long) p7_2.Q.a()).longValue();
            case 1: {
                ((s8) (p8) q8.i.get()).getClass();
                Boolean flag = (Boolean) s8.c.a();
                // getClass() throws NullPointerException when the flag is null, so a null never
                // leaves this method.
                flag.getClass();
                return flag;
            }
            case 2: {
                ((ia) (fa) ga.i.get()).getClass();
                Boolean flag = (Boolean) ia.a.a();
                flag.getClass();
                return flag;
            }
            case 3:
                ((v7_2) (w7_2) t7_2.i.get()).getClass();
                return (int) ((Long) v7_2.a.a()).longValue();
            case 4: {
                ((m8) (j8) k8.i.get()).getClass();
                Boolean flag = (Boolean) m8.b.a();
                flag.getClass();
                return flag;
            }
            case 5: {
                ((da) (ea) ba.i.get()).getClass();
                Boolean flag = (Boolean) da.c.a();
                flag.getClass();
                return flag;
            }
            case 6: {
                ((da) (ea) ba.i.get()).getClass();
                Boolean flag = (Boolean) da.b.a();
                flag.getClass();
                return flag;
            }
            case 7:
                ((p7_2) (q7_2) n7_2.i.get()).getClass();
                // Unlike the other cases, this returns a String, and the value is not
                // null-checked.
                return (String) p7_2.z.a();
            case 8: {
                ((da) (ea) ba.i.get()).getClass();
                Boolean flag = (Boolean) da.a.a();
                flag.getClass();
                return flag;
            }
            case 9: {
                ((y8) (v8) w8.i.get()).getClass();
                Boolean flag = (Boolean) y8.a.a();
                flag.getClass();
                return flag;
            }
            case 10: {
                ((k9) (h9) i9.i.get()).getClass();
                Boolean flag = (Boolean) k9.b.a();
                flag.getClass();
                return flag;
            }
            case 11:
                ((p7_2) (q7_2) n7_2.i.get()).getClass();
                return (int) ((Long) p7_2.R.a()).longValue();
            case 12: {
                ((w9) (t9) u9.i.get()).getClass();
                Boolean flag = (Boolean) w9.g.a();
                flag.getClass();
                return flag;
            }
            case 13: {
                ((w9) (t9) u9.i.get()).getClass();
                Boolean flag = (Boolean) w9.f.a();
                flag.getClass();
                return flag;
            }
            case 14: {
                ((w9) (t9) u9.i.get()).getClass();
                Boolean flag = (Boolean) w9.d.a();
                flag.getClass();
                return flag;
            }
            case 15: {
                ((w9) (t9) u9.i.get()).getClass();
                Boolean flag = (Boolean) w9.h.a();
                flag.getClass();
                return flag;
            }
            case 16: {
                ((ca) (z9) aa.i.get()).getClass();
                Boolean flag = (Boolean) ca.b.a();
                flag.getClass();
                return flag;
            }
            case 17: {
                ((h8) (i8) f8.i.get()).getClass();
                Boolean flag = (Boolean) h8.b.a();
                flag.getClass();
                return flag;
            }
            case 18: {
                ((b8) (c8) z7.i.get()).getClass();
                Boolean flag = (Boolean) b8.a.a();
                flag.getClass();
                return flag;
            }
            case 19: {
                ((z8) (a9) x8.i.get()).getClass();
                Boolean flag = (Boolean) z8.a.a();
                flag.getClass();
                return flag;
            }
            case 20: {
                ((f9) (g9) d9.i.get()).getClass();
                Boolean flag = (Boolean) f9.a.a();
                flag.getClass();
                return flag;
            }
            case 21: {
                ((u7) (r7) s7_2.i.get()).getClass();
                Boolean flag = (Boolean) u7.b.a();
                flag.getClass();
                return flag;
            }
            case 22:
            case 23:
            // Opcodes 22 and 23, and any value not listed above, including the math opcodes, read
            // this same flag.
            default: {
                ((u7) (r7) s7_2.i.get()).getClass();
                Boolean flag = (Boolean) u7.a.a();
                flag.getClass();
                return flag;
            }
        }
    }

    /**
     * Callers are expected to check acceptNumParam first; of itself does not check the
     * array length.
     */
    @Override
    public final double of(double[] values, int count) {
        double sum;
        int n;
        int r;
        double result;
        switch (this.opcode) {
            case 24:
                return Math.acos(values[0]);
            case 25:
                return Math.asin(values[0]);
            case 26:
                return Math.atan(values[0]);
            case 27:
                sum = 0.0;
                // Only the first count entries are summed, so a longer array is allowed; for
                // example, values {2, 4, 9} with count 2 gives 3.0.
                for (int i2 = 0; i2 < count; i2++) {
                    sum += values[i2];
                }
                // count must be above zero (see acceptNumParam); zero would give 0/0, which is
                // NaN.
                return sum / ((double) count);
            case 28:
                // The int casts truncate toward zero, so combin(5.9, 2.2) is computed as combin(5,
                // 2) = 10.
                n = (int) values[0];
                r = (int) values[1];
                result = 0.0;
                // The lock covers both growth and lookup because rows is a shared static that
                // growth replaces, and two callers could otherwise grow it at the same time.
                synchronized (BinomialTable.class) {
                    // Out-of-range pairs (negative n or r, or r greater than n) skip the lookup
                    // and return 0.0.
                    if (n >= 0 && r >= 0 && r <= n) {
                        if (n >= BinomialTable.rows.length) {
                            int newLength = BinomialTable.rows.length * 2;
                            // The new table has either twice the old row count plus one rows or n
                            // + 1 rows, whichever is larger; for example, 10 rows and n = 15 give
                            // 21 rows, while n = 50 gives 51.
                            double[][] newRows = n > newLength ? new double[(n + 1)][] : new double[(newLength + 1)][];
                            for (int i3 = 0; i3 < BinomialTable.rows.length; i3++) {
                                newRows[i3] = BinomialTable.rows[i3];
                            }
                            for (int i4 = BinomialTable.rows.length; i4 < newRows.length; i4++) {
                                // Each row stores only its left half, columns 0 to i/2, because
                                // row i is symmetric; row 4 holds C(4,0..2) = 1, 4, 6.
                                newRows[i4] = new double[((i4 / 2) + 1)];
                                newRows[i4][0] = 1.0d;
                                for (int j = 1; j < newRows[i4].length; j++) {
                                    // When column j lies past the previous row's stored half,
                                    // which happens at the middle of even rows, its mirror equals
                                    // column j-1, so the sum is twice that value; row 3 holds 1,
                                    // 3, so row 4 column 2 becomes 2 * 3 = 6.
                                    newRows[i4][j] = j < newRows[i4 - 1].length ? newRows[i4 - 1][j - 1] + newRows[i4 - 1][j] : 2.0d * newRows[i4 - 1][j - 1];
                                }
                            }
                            // Old rows are reused by reference, and the field is replaced only
                            // after every new row has been filled.
                            BinomialTable.rows = newRows;
                        }
                        // Mirrors r into the stored half using C(n, r) = C(n, n-r); for example,
                        // combin(6, 5) reads rows[6][1] = 6.
                        if (r * 2 > n) {
                            r = n - r;
                        }
                        result = BinomialTable.rows[n][r];
                    }
                }
                return result;
            default:
                // Computes cosh(x) = (e^x + e^-x) / 2, with sum holding e^x; x = 0 gives (1 + 1) /
                // 2 = 1, and any opcode outside 24 to 28 reaches this case.
                sum = Math.pow(Math.E, values[0]);
                return (sum + Math.pow(Math.E, -values[0])) / 2.0d;
        }
    }

    @Override
    public final boolean acceptNumParam(int count) {
        switch (this.opcode) {
            case 24:
                return count == 1;
            case 25:
                return count == 1;
            case 26:
                return count == 1;
            case 27:
                return count > 0;
            case 28:
                return count == 2;
            default:
                return count == 1;
        }
    }

    @Override
    public final String toString() {
        switch (this.opcode) {
            case 24:
                return "acos(x)";
            case 25:
                return "asin(x)";
            case 26:
                return "atan(x)";
            case 27:
                return "avg(x1, x2, ..., xn)";
            case 28:
                return "combin(n, r)";
            case 29:
                return "cosh(x)";
            default:
                // Opcodes outside 24 to 29, such as the flag opcodes, fall back to
                // Object.toString, which gives the class name and a hex hash code.
                return super.toString();
        }
    }
}
