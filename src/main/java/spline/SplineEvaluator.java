/*
 * Evaluates one point of a spline-weighted blend. evaluate reads the parameter u from the last
 * slot of its array and computes a weight for each active sample from the static knot values and
 * the per-sample scales. It then writes into the other slots the weighted average of those
 * samples' coordinates. The cursor, buffer, order and the shared static arrays must all be set
 * beforehand, with the arrays sized for the active count.
 */
package spline;

import points.ControlPoint;
import ranges.RangeCursor;

public final class SplineEvaluator extends InterpolationState {

    public static double[] basisValues = {};
    public static double[] basisScales = {};

    public SplineData sampler;
    public boolean initialized;

    public SplineEvaluator() {}

    public final void evaluate(double[] output) {
        // The array is both input and output: its last slot supplies u and is left untouched,
        // while slots 0 to spaceDim-1 receive the result.
        final int spaceDim = output.length - 1;
        final double u = output[spaceDim];

        final int nActive = this.cursor.count();

        // Compute basis function values for all active spans
        double totalBasis = 0.0;
        // For each active sample, only the first knot span upward from depth 0 that contains u and
        // has nonzero length is evaluated. With no such span the weight stays 0. Reads reach index
        // sampleIdx + order, so knotValues needs at least nActive + order entries.
        for (int sampleIdx = 0; sampleIdx < nActive; sampleIdx++) {
            // Evaluate B-spline basis function at parameter u
            double basisVal = 0.0;
            int depth;

            for (depth = 0; depth < this.order; depth++) {
                double knotLeft = knotValues[sampleIdx + depth];
                double knotRight = knotValues[sampleIdx + depth + 1];
                // Both ends are inclusive, so a u equal to a shared knot is handled by the lower
                // span, which is tried first.
                if (u >= knotLeft && u <= knotRight && knotLeft != knotRight) {
                    int lastDeriv = order - 2;
                    int currentOrder = this.order;

                    // Reset the index tables
                    for (int i = currentOrder - depth - 1; i >= 0; i--) {
                        activeIndices[i] = 0;
                    }
                    if (depth > 0) {
                        for (int i = 0; i < depth; i++) {
                            splitIndices[i] = i;
                        }
                        splitIndices[depth] = Integer.MAX_VALUE;
                    } else {
                        splitIndices[0] = lastDeriv;
                        splitIndices[1] = currentOrder;
                    }

                    // Iterate over all index combinations
                    int k = 0;
                    // Each pass builds one product of order-1 factors and adds it to basisVal. The
                    // loop ends only when incrementing splitIndices[k] takes it past d.
                    while (true) {
                        if (splitIndices[k] >= (splitIndices[k + 1] - 1)) {
                            k++;
                            continue;
                        }

                        int ai = lastDeriv - depth;
                        int bi = depth - 1;
                        int c = currentOrder;
                        int d = lastDeriv;
                        int n = 0;
                        double basis = 1.0;
                        // Positions listed in splitIndices take a falling factor (t1 - u)/(t1 -
                        // lower knot), and the others take a rising factor (u - t1)/(upper knot -
                        // t1). c drops by one per step, narrowing the knot spacing used.
                        for (int i = d; i >= 0; i--) {
                            if (bi >= 0 && splitIndices[bi] == i) {
                                int baseIdx = sampleIdx + n;
                                double t1 = knotValues[baseIdx + c];
                                basis = (t1 - u) / (t1 - knotValues[baseIdx + 1]) * basis;
                                n++;
                                bi--;
                            } else {
                                int baseIdx = activeIndices[ai] + sampleIdx;
                                double t1 = knotValues[baseIdx];
                                basis = (u - t1) / (knotValues[baseIdx + c - 1] - t1) * basis;
                                ai--;
                            }
                            c--;
                        }

                        // Increment carry indices
                        if (depth > 0) {
                            int idx = 0;
                            boolean carry = true;
                            while (carry && ++activeIndices[idx] > depth) {
                                idx++;
                                carry = true;
                            }
                            if (carry) {
                                for (int i = idx - 1; i >= 0; i--) {
                                    activeIndices[i] = activeIndices[idx];
                                }
                            }
                        }

                        // Accumulate contribution
                        basisVal += basis;

                        if (++splitIndices[k] > d) {
                            break;
                        }
                        for (int i = 0; i < k; i++) {
                            splitIndices[i] = i;
                        }
                        k = 0;
                    }
                    break;
                }
            }

            // Each raw weight is multiplied by that sample's basisScales entry, so basisScales
            // also needs nActive entries.
            basisValues[sampleIdx] = basisVal * basisScales[sampleIdx];
            totalBasis += basisValues[sampleIdx];
        }

        // A zero total is replaced by 1 so the division below stays defined. The output is then
        // the plain weighted sum, which is 0 when every weight is 0.
        if (totalBasis == 0.0) {
            totalBasis = 1.0;
        }

        // Compute the weighted average of the corresponding points
        for (int dim = 0; dim < spaceDim; dim++) {
            RangeCursor cursor = this.cursor;
            // The cursor is rewound for each coordinate so every pass visits the samples in the
            // same order, matching basisValues by position.
            cursor.pairIndex = 0;
            cursor.offset = 0;
            double deformed = 0.0;
            for (int sampleIdx = 0; sampleIdx < nActive; sampleIdx++) {
                double weight = basisValues[sampleIdx];
                // Advance the cursor to the next index inside its start/end pairs
                int pair = cursor.pairIndex;
                int[] bounds = (int[]) cursor.bounds;
                int start = bounds[pair];
                int end = bounds[pair + 1];
                int index;
                // Each start/end pair is walked inclusively in either direction, after which the
                // cursor moves to the next pair. For example, bounds {3, 5} give 3, 4, 5 and
                // bounds {5, 3} give 5, 4, 3.
                if (start <= end) {
                    int offset = cursor.offset;
                    index = start + offset;
                    if (index >= end) {
                        cursor.offset = 0;
                        cursor.pairIndex = pair + 2;
                    } else {
                        cursor.offset = offset + 1;
                    }
                } else {
                    int offset = cursor.offset;
                    index = start - offset;
                    if (index <= end) {
                        cursor.offset = 0;
                        cursor.pairIndex = pair + 2;
                    } else {
                        cursor.offset = offset + 1;
                    }
                }
                ControlPoint referencePoint = (ControlPoint) this.buffer.samples.get(index);
                deformed += weight * referencePoint.coords[dim];
            }
            output[dim] = deformed / totalBasis;
        }
    }
}
