// Stand-in for MPAndroidChart's axes (not served here): whether grid lines, the axis line and labels show.
package com.github.mikephil.charting.components;

/**
 * The stub chart never reads these flags, unlike MPAndroidChart.
 */
public class AxisBase {
    // drawGridLines
    public boolean o = true;
    // drawAxisLine
    public boolean p = true;
    // drawLabels
    public boolean q = true;
}
