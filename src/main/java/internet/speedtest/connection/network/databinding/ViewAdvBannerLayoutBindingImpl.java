package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds nothing; the dirty flag only records whether a rebind is pending.
 */
public class ViewAdvBannerLayoutBindingImpl extends ViewAdvBannerLayoutBinding {


    public long dirtyFlags;

    public ViewAdvBannerLayoutBindingImpl(Object bindingComponent, View root, LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
    }


    /**
     * Only clears the pending flag; there are no views to update.
     */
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

    /**
     * Accepts any variable id while storing nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
