package internet.speedtest.connection.network.ui.result;

import androidx.lifecycle.ViewModelKt;

import com.vallelia.base.MviDispatcher;

import j6.t;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.j0_2;

/**
 * Dispatches result screen intents; history lookups run in the view model scope without blocking
 * this handler.
 */
public final class ResultRequester extends MviDispatcher<ResultIntent> {
    @Override
    public final Object onHandle(Object obj, Continuation continuation) {
        ResultIntent action = (ResultIntent) obj;
        t unit = t.a;
        if (action instanceof GetHistoryEvent) {
            a0_2.p(ViewModelKt.getViewModelScope(this), j0_2.a, null, new GetHistoryHandler(this, (GetHistoryEvent) action, null), 2);
        } else if (action instanceof ResultHistoryEvent) {
            // Passes the suspension marker up so the coroutine machinery can resume this call
            // later.
            Object historyResult = sendResult(action, continuation);
            if (historyResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return historyResult;
            }
        } else {
            // Every other intent goes through the same sendResult path as history events.
            Object otherResult = sendResult(action, continuation);
            if (otherResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return otherResult;
            }
        }
        return unit;
    }
}
