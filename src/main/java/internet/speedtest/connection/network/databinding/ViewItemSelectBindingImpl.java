/*
 * Binds the select list item layout by mapping four child ids and the root card into slots, then
 * passing them to ViewItemSelectBinding. No variables or observables are declared, so the only
 * state is a pending flag that is set on creation and cleared when the bindings execute.
 */
package internet.speedtest.connection.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import internet.speedtest.connection.network.R;

public class ViewItemSelectBindingImpl extends ViewItemSelectBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // type_text takes slot 2 and name_text takes slot 3; the private constructor reorders them
        // into the base's nameText, typeText parameter order.
        VIEW_IDS.put(R.id.layout, 1);
        VIEW_IDS.put(R.id.type_text, 2);
        VIEW_IDS.put(R.id.name_text, 3);
        VIEW_IDS.put(R.id.um_text, 4);
    }

    /**
     * 1 means a rebind is pending and 0 means none, guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public ViewItemSelectBindingImpl(Object bindingComponent, View root, CardView cardView, RelativeLayout layout, TextView nameText, TextView typeText, TextView umText) {
        super(bindingComponent, root, cardView, layout, nameText, typeText, umText);
    }

    public ViewItemSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 5 slots: the four mapped ids in slots 1 to 4, plus slot 0 for the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ViewItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the view with id name_text sits in bindings[3] and becomes nameText, while
        // type_text in bindings[2] becomes typeText.
        this(bindingComponent, root, (CardView) bindings[0], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding stale so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so this only clears the pending flag.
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
        // Accepts every id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }
}
