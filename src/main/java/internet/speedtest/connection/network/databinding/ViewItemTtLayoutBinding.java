/*
 * Base holder for the ad template item layout, keeping final references to the template view and
 * the relative layout that wraps it.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class ViewItemTtLayoutBinding extends ViewDataBinding {

    public ViewItemTtLayoutBinding(Object _bindingComponent, View _root, TemplateView myTemplate, RelativeLayout layout) {
        // 0 observable fields are tracked.
        super(_bindingComponent, _root, 0);

        this.myTemplate = myTemplate;

        this.layout = layout;

    }

    public final TemplateView myTemplate;

    public final RelativeLayout layout;
}
