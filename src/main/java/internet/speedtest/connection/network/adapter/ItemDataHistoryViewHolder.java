/*
 * Wraps a ViewItemHistoryBinding as a RecyclerView row holder. The binding's root view becomes the
 * item view, and the binding stays public so the row's views can be reached.
 */
package internet.speedtest.connection.network.adapter;

import androidx.recyclerview.widget.RecyclerView;

import internet.speedtest.connection.network.databinding.ViewItemHistoryBinding;

public final class ItemDataHistoryViewHolder extends RecyclerView.ViewHolder {

    public final ViewItemHistoryBinding binding;

    public ItemDataHistoryViewHolder(ViewItemHistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
