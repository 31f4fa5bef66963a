package internet.speedtest.connection.network.ui.main.history;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.vallelia.base.IndexedLambda;
import com.vallelia.base.MviDispatcher;

import j6.t;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.j0_2;
import kotlinx.coroutines.flow.Flow;

/**
 * Dispatches history intents; paging data is cached in the view model scope so every collector
 * shares one paged stream.
 */
public final class HistoryRequester extends MviDispatcher<HistoryIntent> {
    public final Flow historyFlow;

    public HistoryRequester() {
        // Paging config requests pages of 20 with prefetch distance 2 and no placeholders; caching
        // survives re-collection until the view model is cleared.
        this.historyFlow = CachedPagingDataKt.cachedIn(
                new Pager(
                        new PagingConfig(20, 2, false, 60, 0, 0, 48, null),
                        null,
                        new IndexedLambda(6),
                        2, null
                ).getFlow(),
                ViewModelKt.getViewModelScope(this)
        );
    }

    @Override
    public final Object onHandle(Object obj, Continuation continuation) {
        HistoryIntent action = (HistoryIntent) obj;
        t unit = t.a;
        if (action instanceof GetAllHistoryEvent) {
            CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Collecting the cached flow suspends this handler for as long as paging data keeps
            // arriving.
            Object collect = kotlinx.coroutines.flow.l_2.h(this.historyFlow, new SubmitPagingDataAction(action, this, null), continuation);
            return collect == coroutine_suspended ? collect : unit;
        } else {
            if (action instanceof CleanAllHistory) {
                // Deletion is launched as a separate coroutine so the handler returns at once
                // instead of waiting for it.
                a0_2.p(ViewModelKt.getViewModelScope(this), j0_2.a, null, new DeleteAllHistoryAction(this, (CleanAllHistory) action, null), 2);
            } else {
                if (!(action instanceof GetShareAllHistoryEvent)) {
                    // Any intent type not handled above throws, so each new subclass needs a
                    // branch here.
                    throw new j6.i_2();
                }
                a0_2.p(ViewModelKt.getViewModelScope(this), j0_2.a, null, new LoadHistoryAction((GetShareAllHistoryEvent) action, this, null), 2);
            }
            return unit;
        }
    }
}
