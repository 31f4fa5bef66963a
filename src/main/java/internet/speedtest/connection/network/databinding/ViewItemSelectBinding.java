/*
 * Base holder for the select list item layout, keeping final references to the card, its relative
 * layout and three text views. inflate goes through DataBindingUtil, which returns the binding
 * class registered for this layout.
 */
package internet.speedtest.connection.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import internet.speedtest.connection.network.R;

public abstract class ViewItemSelectBinding extends ViewDataBinding {

    public ViewItemSelectBinding(Object _bindingComponent, View _root, CardView cardView, RelativeLayout layout, TextView nameText, TextView typeText, TextView umText) {
        // The 0 is the number of observable local fields this binding tracks.
        super(_bindingComponent, _root, 0);

        this.cardView = cardView;

        this.layout = layout;

        this.nameText = nameText;

        this.typeText = typeText;

        this.umText = umText;

    }

    public final CardView cardView;

    public final RelativeLayout layout;

    public final TextView nameText;

    public final TextView typeText;

    public final TextView umText;

    public static final int DEFAULT_VALUE = 0;

    public static ViewItemSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.view_item_select, root, attachToRoot);
    }
}
