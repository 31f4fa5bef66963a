/*
 * Observes a RecyclerView adapter, but its only override, the one for inserted item ranges, does
 * nothing.
 */
package internet.speedtest.connection.network.common;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollDataObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
    }
}
