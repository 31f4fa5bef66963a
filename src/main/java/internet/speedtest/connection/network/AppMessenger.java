/*
 * Dispatcher for AppEvent values that handles each incoming event by passing it to the inherited
 * emit function. onEvent works as a suspending function, so it hands its continuation to emit,
 * which is allowed to suspend.
 */
package internet.speedtest.connection.network;

import com.vallelia.base.MviDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import events.AppEvent;

public final class AppMessenger extends MviDispatcher<AppEvent> {

@Override
public final Object onEvent(final AppEvent event, final Continuation continuation) {
    Object result = emit(event, continuation);

    // Completes with the unit value unless the emit suspended
    return result != CoroutineSingletons.COROUTINE_SUSPENDED
           ? Unit.INSTANCE
           : result;
}
}
