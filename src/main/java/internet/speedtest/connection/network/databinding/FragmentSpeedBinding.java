/*
 * Abstract binding for the speed test layout. It holds the back image, the gauge, the download and
 * upload line charts with their chart, value and empty layouts, the ping, download and upload
 * texts, the action and header texts, and the ripple and top layouts. It also carries three plain
 * variables: the speed screen's UI state holder, a gauge listener and a ClickableView.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import com.vallelia.base.ClickableView;

import ui.animation.GaugeListener;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment;
import internet.speedtest.connection.network.ui.view.SuperGaugeView;

public abstract class FragmentSpeedBinding extends ViewDataBinding {

    public FragmentSpeedBinding(Object bindingComponent, View root, ImageView backImage, RelativeLayout topLayout,  LineChart uploadChart, TextView downloadText, TextView uploadText, LinearLayout downloadLayout, LinearLayout uploadLayout, TextView pingText, SuperGaugeView gaugeView, LinearLayout uploadEmptyLayout, LinearLayout downloadEmptyLayout, TextView actionText, TextView headerText, LinearLayout actionLayout, RelativeLayout rippleLayout, LinearLayout downloadChartLayout, LinearLayout uploadChartLayout, LineChart downloadChart) {
        // Reserves twenty-nine local observable slots, a count separate from the eighteen view
        // fields. The arguments are positional and not grouped, with uploadChart third and
        // downloadChart last, so callers must pass views in exactly this order.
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
        this.uploadEmptyLayout = uploadEmptyLayout;
        this.downloadEmptyLayout = downloadEmptyLayout;
        this.actionText = actionText;
        this.headerText = headerText;
        this.actionLayout = actionLayout;
        this.rippleLayout = rippleLayout;
        this.downloadChartLayout = downloadChartLayout;
        this.uploadChartLayout = uploadChartLayout;
        this.downloadChart = downloadChart;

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

    public final LinearLayout uploadEmptyLayout;

    public final LinearLayout downloadEmptyLayout;

    public final TextView actionText;

    public final TextView headerText;

    public final LinearLayout actionLayout;

    public final RelativeLayout rippleLayout;

    public final LinearLayout downloadChartLayout;

    public final LinearLayout uploadChartLayout;

    public final LineChart downloadChart;

    /**
     * The speed screen's UI state holder, a plain public field with no setter or change
     * notification in this class.
     */
    public SpeedFragment.SpeedFragmentUIStates mUiStates;
    /**
     * Gauge listener variable, typed by the animation package's GaugeListener interface.
     */
    public GaugeListener mGaugeListener;
    /**
     * ClickableView variable; FragmentSettingBindingImpl shows a ClickableView being used directly
     * as a View.OnClickListener.
     */
    public ClickableView mPresenter;
}
