/*
 * Base holder for the VPN select list item layout, keeping final references to the card, two text
 * views and the selection image. The static inflate returns the binding class that DataBindingUtil
 * registers for this layout.
 */
package internet.speedtest.connection.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import internet.speedtest.connection.network.R;

public abstract class ViewItemVpnSelectBinding extends ViewDataBinding {

    public ViewItemVpnSelectBinding(Object _bindingComponent, View _root, CardView cardView, TextView typeText, ImageView selectImg, TextView nameText) {
        // 0 observable fields are tracked.
        super(_bindingComponent, _root, 0);

        this.cardView = cardView;

        this.typeText = typeText;

        this.selectImg = selectImg;

        this.nameText = nameText;

    }

    public final CardView cardView;

    public final TextView typeText;

    public final ImageView selectImg;

    public final TextView nameText;

    public static final int DEFAULT_VALUE = 0;

    public static ViewItemVpnSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.view_item_vpn_select, root, attachToRoot);
    }
}
