/*
 * Concrete binding with nothing to bind. The single dirty bit that invalidateAll sets is cleared
 * by executeBindings without touching any view, and setVariable reports every id as accepted.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ViewAdvBannerLayoutBindingImpl extends ViewAdvBannerLayoutBinding {


    public long dirtyFlags;

    public ViewAdvBannerLayoutBindingImpl(Object bindingComponent, View root, LinearLayout bannerContainer) {
        super(bindingComponent, root, bannerContainer);
    }

    public ViewAdvBannerLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // With one binding slot and no ids table, mapBindings yields a one-element array, and
        // element 0 becomes bannerContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewAdvBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        // The root's tag is cleared before setRootTag stores this binding on it; invalidateAll
        // then schedules the first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
