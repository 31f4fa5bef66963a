// Stand-in for MPAndroidChart's LineDataSet (not served here): the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public final List<Entry> entries;
    public final String label;
    private int color = 0xFF000000;
    private Mode mode = Mode.LINEAR;
    // drawCircles
    public boolean I = true;
    // lineWidth, in pixels
    public float z = 1f;
    // drawFilled
    public boolean A;
    // drawValues
    public boolean j = true;
    // fillColor
    public int x = 0xFF000000;

    public LineDataSet(List<Entry> entries, String label) {
        // A null list stays null here; MPAndroidChart substitutes an empty list.
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void addEntry(Entry entry) {
        entries.add(entry);
    }
}
