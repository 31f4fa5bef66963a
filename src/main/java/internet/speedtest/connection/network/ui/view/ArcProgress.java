/*
 * Draws the gauge arc in two passes: first the whole open ring in the unfinished colour, then the
 * part for progress out of max with a rotated sweep gradient on top. The attributes are read once
 * in the constructor; setProgress clamps the value and redraws.
 */
package internet.speedtest.connection.network.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import internet.speedtest.connection.network.R;

/**
 * The gauge's arc: an open ring of arc_angle degrees, filled from its start in proportion to
 * progress / max, the filled part shaded from arc_finished_color_start to arc_finished_color_end.
 */
public class ArcProgress extends View {
    /**
     * One paint is shared by both passes, so its colour and shader are reset before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float arcAngle;
    private final int finishedStart;
    private final int finishedEnd;
    private final int unfinishedColor;
    private int max;
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        // A default of 240 degrees leaves a 120 degree gap at the bottom.
        arcAngle = a.getFloat(R.styleable.ArcProgress_arc_angle, 240f);
        // The single finished colour is the fallback for both ends of the gradient.
        int finished = a.getColor(R.styleable.ArcProgress_arc_finished_color, 0xFF0A88FF);
        finishedStart = a.getColor(R.styleable.ArcProgress_arc_finished_color_start, finished);
        finishedEnd = a.getColor(R.styleable.ArcProgress_arc_finished_color_end, finished);
        unfinishedColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color, 0xFF333333);
        max = a.getInt(R.styleable.ArcProgress_arc_max, 100);
        progress = a.getInt(R.styleable.ArcProgress_arc_progress, 0);
        paint.setStrokeWidth(a.getDimension(R.styleable.ArcProgress_arc_stroke_width, 10f));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..max. With max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the thick stroke inside the padding.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // the opening is at the bottom: the arc starts at 270 - arcAngle / 2 degrees (clockwise from 3 o'clock)
        float start = 270 - arcAngle / 2;
        // The previous frame left the gradient on the paint, so it is cleared before the solid
        // background arc.
        paint.setShader(null);
        paint.setColor(unfinishedColor);
        canvas.drawArc(oval, start, arcAngle, false, paint);
        // With arcAngle 240, progress 50 and max 100, the sweep is 120 degrees.
        float sweep = arcAngle * progress / max;
        if (sweep > 0) {
            // A SweepGradient starts at 3 o'clock, so rotating it by start makes the start colour
            // sit at the start of the arc. The gradient covers a full turn, so the end colour is
            // reached only at 360 degrees.
            SweepGradient gradient = new SweepGradient(oval.centerX(), oval.centerY(), finishedStart, finishedEnd);
            Matrix rotate = new Matrix();
            rotate.setRotate(start, oval.centerX(), oval.centerY());
            gradient.setLocalMatrix(rotate);
            paint.setShader(gradient);
            canvas.drawArc(oval, start, sweep, false, paint);
        }
    }
}
