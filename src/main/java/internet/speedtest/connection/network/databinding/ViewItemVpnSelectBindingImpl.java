/*
 * Binds the VPN select item by mapping four child ids into slots and passing the card, two texts
 * and the image to ViewItemVpnSelectBinding. No variables are declared, so the only state is a
 * pending flag that is set on creation and cleared on execute.
 */
package internet.speedtest.connection.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import internet.speedtest.connection.network.R;

public class ViewItemVpnSelectBindingImpl extends ViewItemVpnSelectBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The view with id layout takes slot 1, and the private constructor reads that slot as the
        // CardView.
        VIEW_IDS.put(R.id.layout, 1);
        VIEW_IDS.put(R.id.type_text, 2);
        VIEW_IDS.put(R.id.name_text, 3);
        VIEW_IDS.put(R.id.select_img, 4);
    }

    /**
     * 1 means a rebind is pending and 0 means none, guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public ViewItemVpnSelectBindingImpl(Object bindingComponent, View root, CardView cardView, TextView typeText, ImageView selectImg, TextView nameText) {
        super(bindingComponent, root, cardView, typeText, selectImg, nameText);
    }

    public ViewItemVpnSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 5 slots: four mapped ids in slots 1 to 4, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ViewItemVpnSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card comes from slot 1, typeText from 2, nameText from 3 and selectImg from 4; slot
        // 0 is not passed on.
        this(bindingComponent, root, (CardView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding stale so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, executing only clears the flag.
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
        // Every variable id is accepted and its value dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind follows.
        return false;
    }
}
