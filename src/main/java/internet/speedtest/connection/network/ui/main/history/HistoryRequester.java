/*
 * Serves history intents: the constructor builds one paged history flow cached in the view-model
 * scope, and onEvent picks work by the intent's type. A get-all intent collects that flow into a
 * SubmitPagingDataAction, while clearing and sharing intents launch IO coroutines and return at
 * once without waiting for them.
 */
package internet.speedtest.connection.network.ui.main.history;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.vallelia.base.MviDispatcher;
import com.vallelia.base.LazyValueFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class HistoryRequester extends MviDispatcher<HistoryIntent> {
    public final Flow historyFlow;

    public HistoryRequester() {
        // Page size 20, prefetch distance 2, no placeholders, first load 60 items (three pages);
        // cachedIn lets later collectors reuse loaded pages.
        this.historyFlow = CachedPagingDataKt.cachedIn(
                new Pager(
                        new PagingConfig(20, 2, false, 60),
                        null,
                        new LazyValueFactory(6)
                ).getFlow(),
                ViewModelKt.getViewModelScope(this)
        );
    }

    @Override
    public final Object onEvent(HistoryIntent action, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        if (action instanceof GetAllHistoryEvent) {
            // collectLatest cancels work on an older page when a newer one arrives; a suspended
            // marker is passed up, otherwise Unit is returned.
            Object collect = FlowKt.collectLatest(this.historyFlow, new SubmitPagingDataAction(action, this), continuation);
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
        } else {
            if (action instanceof CleanAllHistory) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteAllHistoryAction(this, (CleanAllHistory) action));
            } else {
                if (!(action instanceof GetShareAllHistoryEvent)) {
                    // Any HistoryIntent subtype without a branch here throws, so a new intent type
                    // needs its own branch.
                    throw new NoWhenBranchMatchedException();
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadHistoryAction((GetShareAllHistoryEvent) action, this));
            }
            return unit;
        }
    }
}
