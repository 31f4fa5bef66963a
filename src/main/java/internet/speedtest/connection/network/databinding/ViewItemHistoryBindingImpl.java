/*
 * Binds the history list item layout: six child views found by resource id, plus the CardView in
 * slot 0, are handed to the ViewItemHistoryBinding base as final fields. No binding variables are
 * declared. Its dirty-flag cycle therefore only marks the binding stale when it is built, and
 * clears the mark when the bindings execute.
 */
package internet.speedtest.connection.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import internet.speedtest.connection.network.R;

public class ViewItemHistoryBindingImpl extends ViewItemHistoryBinding  {

    /**
     * Maps a view resource id to its slot in the array that mapBindings fills; slot 0 is not
     * listed and is read as the CardView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.date_text, 1);
        VIEW_IDS.put(R.id.time_text, 2);
        VIEW_IDS.put(R.id.operator_text, 3);
        VIEW_IDS.put(R.id.networking_name_text, 4);
        VIEW_IDS.put(R.id.dm_text, 5);
        VIEW_IDS.put(R.id.um_text, 6);
    }

    /**
     * 1 means a rebind is pending and 0 means none; every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public ViewItemHistoryBindingImpl(Object bindingComponent, View root, CardView cardView, TextView dateText, TextView timeText, TextView operatorText, TextView networkingNameText, TextView dmText, TextView umText) {
        super(bindingComponent, root, cardView, dateText, timeText, operatorText, networkingNameText, dmText, umText);
    }

    public ViewItemHistoryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 7 is the slot count: the six ids in VIEW_IDS take slots 1 to 6, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ViewItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // Clears the layout tag that mapBindings read, then stores this binding on the root so it
        // can be found again from the view.
        root.setTag(null);
        setRootTag(root);
        // Sets the pending flag and asks for a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }
}
