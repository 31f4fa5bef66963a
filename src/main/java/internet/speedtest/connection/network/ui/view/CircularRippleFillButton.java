/*
 * The same ripple button, but the centre circle is filled in the ripple colour.
 */
package internet.speedtest.connection.network.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The ripple button with its circle filled in the ripple colour.
 */
public class CircularRippleFillButton extends CircularRippleButton {

    public CircularRippleFillButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleState(boolean start) {
        setRippleStartState(start);
    }

    @Override
    protected void drawCircle(Canvas canvas, float cx, float cy, float radius) {
        // The shared paint goes back to stroke after the fill, because the ripple rings are drawn
        // with it afterwards.
        ringPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        ringPaint.setStyle(Paint.Style.STROKE);
    }
}
