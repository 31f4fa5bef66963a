package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import com.vallelia.base.ClickableView;

import gauge.GaugeListener;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment;
import internet.speedtest.connection.network.ui.view.SuperGaugeView;

/**
 * Speed test screen binding; the superclass is told to track 29 local fields.
 */
public abstract class FragmentSpeedBinding extends ViewDataBinding {

    /**
     * Argument order must match the field assignments below, since several arguments share a type
     * and a swap would still compile.
     */
    public FragmentSpeedBinding(Object bindingComponent, View root, ImageView backImage, RelativeLayout topLayout,  LineChart uploadChart, TextView downloadText, TextView uploadText, LinearLayout downloadLayout, LinearLayout uploadLayout, TextView pingText, SuperGaugeView gaugeView, LinearLayout pingLayout, LinearLayout jitterLayout, TextView jitterText, TextView ipText, LinearLayout ipLayout, RelativeLayout bottomLayout, LinearLayout serverLayout, LinearLayout shareLayout, LineChart pingChart) {
        super(bindingComponent, root, 29);
        this.backImage = backImage;
        this.topLayout = topLayout;
        this.uploadChart = uploadChart;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.downloadLayout = downloadLayout;
        this.uploadLayout = uploadLayout;
        this.pingText = pingText;
        this.gaugeView = gaugeView;
        this.pingLayout = pingLayout;
        this.jitterLayout = jitterLayout;
        this.jitterText = jitterText;
        this.ipText = ipText;
        this.ipLayout = ipLayout;
        this.bottomLayout = bottomLayout;
        this.serverLayout = serverLayout;
        this.shareLayout = shareLayout;
        this.pingChart = pingChart;

    }

    public final ImageView backImage;

    public final RelativeLayout topLayout;

    public final LineChart uploadChart;

    public final TextView downloadText;

    public final TextView uploadText;

    public final LinearLayout downloadLayout;

    public final LinearLayout uploadLayout;

    public final TextView pingText;

    public final SuperGaugeView gaugeView;

    public final LinearLayout pingLayout;

    public final LinearLayout jitterLayout;

    public final TextView jitterText;

    public final TextView ipText;

    public final LinearLayout ipLayout;

    public final RelativeLayout bottomLayout;

    public final LinearLayout serverLayout;

    public final LinearLayout shareLayout;

    public final LineChart pingChart;

    public SpeedFragment.SpeedFragmentUIStates uiStates;
    public GaugeListener viewModel;
    public ClickableView baseViewModel;
}
