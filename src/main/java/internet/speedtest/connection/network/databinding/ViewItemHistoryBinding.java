/*
 * Abstract binding for one history list row. It holds the row's card and its date, time, operator,
 * networking name, dm and um texts, with no variables or observable slots. The static inflate
 * method builds the row from the view_item_history layout through DataBindingUtil.
 */
package internet.speedtest.connection.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import internet.speedtest.connection.network.R;

public abstract class ViewItemHistoryBinding extends ViewDataBinding {

    public ViewItemHistoryBinding(Object bindingComponent, View root, CardView cardView, TextView dateText, TextView timeText, TextView operatorText,TextView networkingNameText,TextView dmText,
                                  TextView umText) {
        // No local observable slots are reserved, so nothing in this row is tracked for changes.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.operatorText = operatorText;
        this.networkingNameText = networkingNameText;
        this.dmText = dmText;
        this.umText = umText;

    }

    public final CardView cardView;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView operatorText;

    public final TextView networkingNameText;

    public final TextView dmText;

    public final TextView umText;
    /**
     * Always 0, because this final field is set once in the static block below.
     */
    public static final int defaultFlags;

    static {
        defaultFlags = 0;

    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * row itself. With true, the row is added to root immediately.
     */
    public static ViewItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history, root, attachToRoot);
    }
}
