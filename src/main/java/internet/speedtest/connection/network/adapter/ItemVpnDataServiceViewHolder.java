/*
 * Wraps a ViewItemVpnSelectBinding as a RecyclerView row holder. The binding's root view becomes
 * the item view, and the binding stays public so the row's views can be reached.
 */
package internet.speedtest.connection.network.adapter;

import androidx.recyclerview.widget.RecyclerView;

import internet.speedtest.connection.network.databinding.ViewItemVpnSelectBinding;

public final class ItemVpnDataServiceViewHolder extends RecyclerView.ViewHolder {

    public final ViewItemVpnSelectBinding binding;

    public ItemVpnDataServiceViewHolder(ViewItemVpnSelectBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
