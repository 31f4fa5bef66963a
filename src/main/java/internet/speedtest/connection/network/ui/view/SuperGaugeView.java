package internet.speedtest.connection.network.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import internet.speedtest.connection.network.R;
import ui.animation.GaugeAnimatorListener;
import ui.animation.GaugeListener;
import ui.animation.SuperGaugeUpdateListener;

/**
 * The speed gauge: an arc, nine scale labels and a needle over a 240 degree sweep. Ready starts the
 * prepare sweep (the labels light one by one, then the needle shows), whose end tells the gauge
 * listener to start the test; progress moves the arc and the needle to a speed in the chosen unit.
 */
public class SuperGaugeView extends FrameLayout {
    // the labels in Mbps; MB/s divides them by 8, KB/s multiplies them by 125
    private static final float[] SCALE = {0, 1, 5, 10, 20, 30, 50, 75, 100};
    /**
     * Parallel to SCALE: entry i shows SCALE[i] in the current unit.
     */
    private static final int[] LABEL_IDS = {R.id.textView0CPB, R.id.textView20CPB, R.id.textView30CPB,
            R.id.textView50CPB, R.id.textView60CPB, R.id.textView70CPB, R.id.textView90CPB,
            R.id.textView100CPB, R.id.textView120CPB};

    public final ArcProgress progressView;
    public final TextView[] labelViews = new TextView[9];
    public final ImageView imageViewNeedle;
    public final View needleCenterView;
    private final TextView valueText;
    private final TextView unitText;
    private final ImageView bottomIcon;
    private final int duration;
    private GaugeListener gaugeListener;
    private boolean prepared;
    private int unit;

    public SuperGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.gaugeview, this);
        progressView = findViewById(R.id.my_cpb);
        for (int i = 0; i < 9; i++) {
            labelViews[i] = findViewById(LABEL_IDS[i]);
        }
        imageViewNeedle = findViewById(R.id.imageViewNeedle);
        needleCenterView = findViewById(R.id.imageDecibelCPB);
        valueText = findViewById(R.id.textViewCurrentDbCPB);
        unitText = findViewById(R.id.textViewDecibelCPB);
        bottomIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Added after inflation, so the icon draws above the inflated views.
        addView(bottomIcon, iconParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperGaugeView);
        duration = a.getInt(R.styleable.SuperGaugeView_duration, 1000);
        String text = a.getString(R.styleable.SuperGaugeView_gaugeText);
        if (text != null) unitText.setText(text);
        // Without the attribute, the value text keeps its colour from the layout.
        valueText.setTextColor(a.getColor(R.styleable.SuperGaugeView_gaugeTextColor, valueText.getCurrentTextColor()));
        Drawable icon = a.getDrawable(R.styleable.SuperGaugeView_gaugebottomicon);
        bottomIcon.setImageDrawable(icon);
        // Tinted only when the colour is set, so an untinted drawable keeps its own colours.
        if (a.hasValue(R.styleable.SuperGaugeView_gaugebottomiconcolor)) {
            bottomIcon.setImageTintList(ColorStateList.valueOf(a.getColor(R.styleable.SuperGaugeView_gaugebottomiconcolor, 0)));
        }
        a.recycle();
        // The labels start in Mbps.
        setUnit(0);
    }

    public GaugeListener getGaugeListener() {
        return gaugeListener;
    }

    public void setGaugeListener(GaugeListener listener) {
        this.gaugeListener = listener;
    }

    // The bottom arrow points down for download and up for upload.
    public void setIsUpload(boolean isUpload) {
        bottomIcon.setRotation(isUpload ? 180f : 0f);
    }

    // Ready starts the prepare sweep once; its end starts the test through GaugeAnimatorListener.
    public void setPrepareGauge(boolean ready) {
        // Repeated true calls do nothing. A false call re-arms, so the next true sweeps again.
        if (ready && !prepared) {
            int gray = ContextCompat.getColor(getContext(), R.color.text_gray_color);
            for (TextView label : labelViews) {
                label.setTextColor(gray);
            }
            imageViewNeedle.setVisibility(View.INVISIBLE);
            needleCenterView.setVisibility(View.INVISIBLE);
            progressView.setProgress(0);
            valueText.setText(format(0f));
            // Counts 0 to 9, one step per label, over duration ms (1000 by default).
            ValueAnimator sweep = ValueAnimator.ofInt(0, 9);
            sweep.setDuration(duration);
            sweep.addUpdateListener(new SuperGaugeUpdateListener(this, 1));
            sweep.addListener(new GaugeAnimatorListener(this, 1));
            sweep.start();
        }
        prepared = ready;
    }

    public void setShowGaugeText(String text) {
        unitText.setText(text);
    }

    // 0 Mbps, 1 MB/s, 2 KB/s: the labels are rescaled to the unit.
    public void setUnit(int unit) {
        this.unit = unit;
        for (int i = 0; i < 9; i++) {
            float value = scaled(i);
            // Whole values print without a decimal: 100 / 8 shows 12.5, 75 / 8 shows 9.375, 10 *
            // 125 shows 1250.
            labelViews[i].setText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }
    }

    // Moves the arc and the needle to a speed given in the current unit.
    public void setProgress(float value) {
        // A speed at or above the top label pins the position to 8, the end of the scale.
        float position = 8f;
        for (int i = 0; i < 8; i++) {
            float low = scaled(i), high = scaled(i + 1);
            if (value < high) {
                // The position is the label index plus the fraction to the next label. E.g. 15
                // Mbps lies between 10 and 20, giving 3.5. Negative speeds give 0.
                position = i + Math.max(0f, value - low) / (high - low);
                break;
            }
        }
        valueText.setText(format(value));
        // Eight segments span the arc, e.g. 3.5 of 8 with max 100 gives progress 44.
        ValueAnimator arc = ValueAnimator.ofInt(progressView.getProgress(), Math.round(position / 8f * progressView.getMax()));
        arc.setDuration(100);
        arc.addUpdateListener(new SuperGaugeUpdateListener(this, 0));
        arc.start();
        // Each segment turns the needle 30 degrees, from -120 at 0 to 120 at the top. E.g. 3.5
        // gives -15.
        ObjectAnimator.ofFloat(imageViewNeedle, View.ROTATION, imageViewNeedle.getRotation(), -120f + position * 30f)
                .setDuration(100).start();
    }

    private float scaled(int index) {
        if (unit == 0) return SCALE[index];
        if (unit == 1) return SCALE[index] / 8f;
        // Any unit other than 0 or 1 is treated as KB/s.
        return SCALE[index] * 125f;
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
