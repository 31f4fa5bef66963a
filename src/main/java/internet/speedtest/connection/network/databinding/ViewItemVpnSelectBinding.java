package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a VPN select list item; the 0 passed to super means no observable fields are
 * tracked.
 */
public abstract class ViewItemVpnSelectBinding extends ViewDataBinding {

    public ViewItemVpnSelectBinding(Object _bindingComponent, View _root, CardView cardView, TextView typeText, ImageView selectImg, TextView nameText) {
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

    /**
     * Not read by the binding code here.
     */
    public static final int DEFAULT_VALUE = 0;
}
