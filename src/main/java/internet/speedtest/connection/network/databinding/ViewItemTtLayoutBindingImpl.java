/*
 * Binds the ad template item: the template view is found by id, the root relative layout fills
 * slot 0, and both are passed to ViewItemTtLayoutBinding. No variables exist, so the pending flag
 * is only set on creation and cleared on execution.
 */
package internet.speedtest.connection.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.ads.nativetemplates.TemplateView;

import internet.speedtest.connection.network.R;

public class ViewItemTtLayoutBindingImpl extends ViewItemTtLayoutBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only my_template needs an id slot (1); the wrapping layout is the root, read from slot
        // 0.
        VIEW_IDS.put(R.id.my_template, 1);
    }

    /**
     * 1 means a rebind is pending and 0 means none, guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public ViewItemTtLayoutBindingImpl(Object bindingComponent, View root, TemplateView myTemplate, RelativeLayout layout) {
        super(bindingComponent, root, myTemplate, layout);
    }

    public ViewItemTtLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 2 slots: slot 0 for the root layout and slot 1 for the template.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ViewItemTtLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots arrive in the reverse of the parameter order: bindings[1] is the template and
        // bindings[0] is the layout.
        this(bindingComponent, root, (TemplateView) bindings[1], (RelativeLayout) bindings[0]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding stale so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only resets the flag.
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
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
