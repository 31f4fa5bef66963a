/*
 * Concrete binding with no variables and no observed fields. Its only state is one dirty bit,
 * which invalidateAll sets and executeBindings clears without writing to any view, since there is
 * nothing to bind.
 */
package internet.speedtest.connection.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import internet.speedtest.connection.network.R;

public class FragmentDialogSelectVpnServiceBindingImpl extends FragmentDialogSelectVpnServiceBinding {

    /**
     * Maps five layout view ids to the slot numbers 1 to 5.
     */
    public static final SparseIntArray ids = new SparseIntArray();
    public long dirtyFlags;

    public FragmentDialogSelectVpnServiceBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public FragmentDialogSelectVpnServiceBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, 0);
        // Clears the root's existing tag before setRootTag stores this binding on it. Then
        // invalidateAll schedules the first bind pass, which does nothing.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        ids.put(R.id.appbar, 1);
        ids.put(R.id.toolbar, 2);
        ids.put(R.id.title, 3);
        ids.put(R.id.data_recyclerView, 4);
        ids.put(R.id.no_found_data_linearLayout, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
