/*
 * Abstract binding for a layout with connect, disconnect, server, vpn and ip row layouts, a status
 * text and a vpn icon. It also carries a ClickableView variable and the VirtualFragment UI state
 * holder, and reserves four local observable slots for a concrete binding.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallelia.base.ClickableView;

import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment;

public abstract class FragmentVirtualBinding extends ViewDataBinding {

    public ClickableView viewModel;

    public FragmentVirtualBinding(Object bindingComponent, View root, RelativeLayout connectLayout, RelativeLayout disconnectLayout, RelativeLayout serverLayout, TextView statusText, RelativeLayout vpnLayout, RelativeLayout ipLayout, ImageView vpnIcon) {
        super(bindingComponent, root, 4);
        this.connectLayout = connectLayout;
        this.disconnectLayout = disconnectLayout;
        this.serverLayout = serverLayout;
        this.statusText = statusText;
        this.vpnLayout = vpnLayout;
        this.ipLayout = ipLayout;
        this.vpnIcon = vpnIcon;

    }

    public final RelativeLayout connectLayout;

    public final RelativeLayout disconnectLayout;

    public final RelativeLayout serverLayout;

    public final TextView statusText;

    public final RelativeLayout vpnLayout;

    public final RelativeLayout ipLayout;

    public final ImageView vpnIcon;


    /**
     * Declared after the view fields but handled like viewModel: a plain public field with no
     * setter or change notification in this class.
     */
    public VirtualFragment.VirtualFragmentUIStates uiStates;
 }
