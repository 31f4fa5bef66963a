package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallelia.base.ClickableView;

import internet.speedtest.connection.network.ui.main.setting.SettingFragment;

/**
 * Settings screen binding tracking four local fields, the four observed UI state entries.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    public ClickableView viewModel;

    public FragmentSettingBinding(Object bindingComponent, View root, RelativeLayout aboutLayout, RelativeLayout shareLayout, RelativeLayout feedbackLayout, RelativeLayout privacyLayout, TextView versionText, TextView languageText, TextView rateText, TextView policyText) {
        super(bindingComponent, root, 4);
        this.aboutLayout = aboutLayout;
        this.shareLayout = shareLayout;
        this.feedbackLayout = feedbackLayout;
        this.privacyLayout = privacyLayout;
        this.versionText = versionText;
        this.languageText = languageText;
        this.rateText = rateText;
        this.policyText = policyText;

    }

    public SettingFragment.SettingFragmentUIStates uiStates;

    public final RelativeLayout aboutLayout;

    public final RelativeLayout shareLayout;

    public final RelativeLayout feedbackLayout;

    public final RelativeLayout privacyLayout;

    public final TextView versionText;

    public final TextView languageText;

    public final TextView rateText;

    public final TextView policyText;

}
