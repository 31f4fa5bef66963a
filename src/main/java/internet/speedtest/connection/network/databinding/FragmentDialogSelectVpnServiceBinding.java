/*
 * Abstract binding with no views or variables of its own. Its constructor passes the root and
 * local field count straight to ViewDataBinding.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogSelectVpnServiceBinding extends ViewDataBinding {

    public FragmentDialogSelectVpnServiceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
