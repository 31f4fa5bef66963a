/*
 * Handles result-screen intents: a history request launches a GetHistoryHandler coroutine on the
 * IO dispatcher and returns without waiting, while every other intent, a ResultHistoryEvent
 * included, is emitted back unchanged.
 */
package internet.speedtest.connection.network.ui.result;

import androidx.lifecycle.ViewModelKt;

import com.vallelia.base.MviDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResultRequester extends MviDispatcher<ResultIntent> {
    @Override
    public final Object onEvent(ResultIntent action, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        if (action instanceof GetHistoryEvent) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GetHistoryHandler(this, (GetHistoryEvent) action));
        } else if (action instanceof ResultHistoryEvent) {
            // When emit suspends, its marker is returned so the coroutine resumes later; otherwise
            // Unit is returned. The two emit branches behave the same.
            Object historyResult = emit(action, continuation);
            if (historyResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return historyResult;
            }
        } else {
            Object otherResult = emit(action, continuation);
            if (otherResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return otherResult;
            }
        }
        return unit;
    }
}
