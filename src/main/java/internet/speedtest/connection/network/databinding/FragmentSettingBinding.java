/*
 * Binding for the settings layout, with four clickable rows, three unit choices (kb, mb, mbps) and
 * a version text. It also carries a ClickableView variable and the settings UI state holder, which
 * FragmentSettingBindingImpl uses to drive these views.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallelia.base.ClickableView;

import internet.speedtest.connection.network.ui.main.setting.SettingFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    public ClickableView viewModel;

    public FragmentSettingBinding(Object bindingComponent, View root, RelativeLayout rateLayout, RelativeLayout termsOfLayout, RelativeLayout feedbackLayout, RelativeLayout privacyPolicyLayout, TextView unKb, TextView unMb, TextView unMbps, TextView version) {
        // Reserves four local observable slots, matching the four ObservableFields that
        // FragmentSettingBindingImpl registers: the mb, mbps and kb icons and the version name.
        super(bindingComponent, root, 4);
        this.rateLayout = rateLayout;
        this.termsOfLayout = termsOfLayout;
        this.feedbackLayout = feedbackLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.unKb = unKb;
        this.unMb = unMb;
        this.unMbps = unMbps;
        this.version = version;

    }

    public SettingFragment.SettingFragmentUIStates uiStates;

    public final RelativeLayout rateLayout;

    public final RelativeLayout termsOfLayout;

    public final RelativeLayout feedbackLayout;

    public final RelativeLayout privacyPolicyLayout;

    public final TextView unKb;

    public final TextView unMb;

    public final TextView unMbps;

    public final TextView version;

}
