/*
 * Binding for the result screen layout. It holds the back and share images, the gauge view, and
 * the result, speed, ping, jitter, download, upload, isp, server, time and date text views. It
 * also carries two plain variables, a ClickableView and the result screen's UI state holder,
 * neither of which is tied to any view in this class.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vallelia.base.ClickableView;

import internet.speedtest.connection.network.ui.result.ResultActivity;
import internet.speedtest.connection.network.ui.view.TTView;

public abstract class ActivityResultBinding extends ViewDataBinding {

    public ClickableView viewModel;

    public ResultActivity.ResultUIStates uiStates;

    public ActivityResultBinding(Object bindingComponent, View root, ImageView backImage, ConstraintLayout rootLayout, TextView resultText, TextView speedText, TextView pingText, TextView jitterText, TextView downloadText, TextView uploadText, TextView ispText, TextView serverText, ImageView shareImage, TextView timeText, TextView dateText, TTView gaugeView) {
        // Reserves sixteen local observable slots. Each slot can hold one observable that a
        // concrete binding registers through updateRegistration; a change in it reaches
        // onFieldChange with that slot number.
        super(bindingComponent, root, 16);
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.resultText = resultText;
        this.speedText = speedText;
        this.pingText = pingText;
        this.jitterText = jitterText;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.ispText = ispText;
        this.serverText = serverText;
        this.shareImage = shareImage;
        this.timeText = timeText;
        this.dateText = dateText;
        this.gaugeView = gaugeView;

    }

    public final ImageView backImage;

    public final ConstraintLayout rootLayout;

    public final TextView resultText;

    public final TextView speedText;

    public final TextView pingText;

    public final TextView jitterText;

    public final TextView downloadText;

    public final TextView uploadText;

    public final TextView ispText;

    public final TextView serverText;

    public final ImageView shareImage;

    public final TextView timeText;

    public final TextView dateText;

    public final TTView gaugeView;

}
