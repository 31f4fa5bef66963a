/*
 * Abstract binding that exposes one LinearLayout, bannerContainer, with no variables and no local
 * observable slots.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAdvBannerLayoutBinding extends ViewDataBinding {

    public ViewAdvBannerLayoutBinding(Object bindingComponent, View root, LinearLayout bannerContainer) {
        super(bindingComponent, root, 0);
        this.bannerContainer = bannerContainer;

    }

    public final LinearLayout bannerContainer;


}
