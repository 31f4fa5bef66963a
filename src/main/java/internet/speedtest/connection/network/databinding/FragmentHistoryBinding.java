/*
 * Binding for the history screen layout. It holds the share and clean images, the list
 * RecyclerView and the empty-state layout, plus three plain variables: a ClickableView, the
 * history screen's UI state holder and the HistoryListAdapter for the list.
 */
package internet.speedtest.connection.network.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.base.ClickableView;

import internet.speedtest.connection.network.adapter.HistoryListAdapter;
import internet.speedtest.connection.network.ui.main.history.HistoryFragment;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

    public ClickableView viewModel;

    public FragmentHistoryBinding(Object bindingComponent, View root, ImageView shareImg, RecyclerView recyclerView, LinearLayout emptyLayout, ImageView cleanImg) {
        // Reserves two local observable slots for a concrete binding's updateRegistration calls.
        super(bindingComponent, root, 2);
        this.shareImg = shareImg;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.cleanImg = cleanImg;

    }

    public HistoryFragment.HistoryFragmentUIStates uiStates;

    public HistoryListAdapter historyAdapter;

    public final ImageView shareImg;

    public final RecyclerView recyclerView;

    public final LinearLayout emptyLayout;

    public final ImageView cleanImg;

}
