/*
 * Draws a round button and, while its animator runs, two rings that spread out from the circle and
 * fade. A single 0 to 1 animator repeats every 1.5 s and redraws on each frame. onDraw derives
 * both rings from the animator's value, half a cycle apart. drawCircle is the hook a subclass
 * overrides to change how the centre circle is painted.
 */
package internet.speedtest.connection.network.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import internet.speedtest.connection.network.R;

/**
 * A round button ringed by crb_ripple_color, with crb_text in its middle; while its ripple runs,
 * rings spread out from the edge of the circle and fade.
 */
public class CircularRippleButton extends View {
    /**
     * Protected so that a subclass's drawCircle uses the same colour and stroke width.
     */
    protected final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final ValueAnimator ripple = ValueAnimator.ofFloat(0f, 1f);

    public CircularRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularRippleButton);
        ringPaint.setColor(a.getColor(R.styleable.CircularRippleButton_crb_ripple_color, 0xFF0A88FF));
        ringPaint.setStrokeWidth(a.getDimension(R.styleable.CircularRippleButton_crb_ripple_width, 4f));
        text = a.getString(R.styleable.CircularRippleButton_crb_text);
        textPaint.setColor(a.getColor(R.styleable.CircularRippleButton_crb_text_color, 0xFFFFFFFF));
        textPaint.setTextSize(a.getDimension(R.styleable.CircularRippleButton_crb_text_size, 28f));
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ripple.setDuration(1500);
        ripple.setRepeatCount(ValueAnimator.INFINITE);
        // Each animation frame calls invalidate, which runs onDraw again.
        ripple.addUpdateListener(animation -> invalidate());
    }

    /**
     * A repeated start does not restart a ripple that is already running. Stopping cancels the
     * animator and redraws, so the rings disappear.
     */
    public void setRippleStartState(boolean start) {
        if (start && !ripple.isStarted()) {
            ripple.start();
        } else if (!start) {
            ripple.cancel();
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops frame callbacks to a view that is no longer on screen.
        ripple.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The rings grow from 70% of this radius out to this radius, with room left for the
        // stroke.
        float outer = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        float inner = outer * 0.7f;
        drawCircle(canvas, cx, cy, inner);
        if (ripple.isRunning()) {
            int alpha = ringPaint.getAlpha();
            for (int i = 0; i < 2; i++) {
                // The second ring is offset by half a cycle. An animated value of 0.8 gives rings
                // at f 0.8 and f 0.3, and each fades as f grows.
                float f = ((Float) ripple.getAnimatedValue() + i / 2f) % 1f;
                ringPaint.setAlpha((int) (alpha * (1 - f)));
                canvas.drawCircle(cx, cy, inner + (outer - inner) * f, ringPaint);
            }
            // The base alpha is restored because the same paint draws the centre circle on the
            // next frame.
            ringPaint.setAlpha(alpha);
        }
        if (text != null) {
            // Shifting the baseline by half of descent plus ascent centres the text vertically.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    protected void drawCircle(Canvas canvas, float cx, float cy, float radius) {
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
