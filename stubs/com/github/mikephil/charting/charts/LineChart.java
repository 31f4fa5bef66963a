// Stand-in for MPAndroidChart's LineChart (not served here): draws each data set's entries as a line scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final AxisBase xAxis = new AxisBase();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    // no border is drawn around this chart
    public void setDrawBorders(boolean drawBorders) {
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Empty here, whereas MPAndroidChart recomputes axis bounds and the legend; this stub rescales
     * on every draw instead.
     */
    public void notifyDataSetChanged() {
    }

    // obfuscated chart setting the layout calls; it draws nothing different here
    public void a() {
    }

    /**
     * Unlike MPAndroidChart, which also draws axes, grid lines, labels, circles, values, the
     * description and the legend, this draws only each line and its fill, ignoring those flags and
     * the cubic mode.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            LineDataSet line = (LineDataSet) set;
            if (line.entries.size() < 2) continue;
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
            for (Entry e : line.entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
            float w = getWidth(), h = getHeight();
            float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > 0 ? maxY : 1f;
            Path path = new Path();
            for (int i = 0; i < line.entries.size(); i++) {
                Entry e = line.entries.get(i);
                float px = (e.getX() - minX) / spanX * w, py = h - e.getY() / spanY * h;
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            if (line.A) {
                Path fill = new Path(path);
                fill.lineTo(w, h);
                fill.lineTo(0, h);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.x);
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.z);
            canvas.drawPath(path, paint);
        }
    }
}
