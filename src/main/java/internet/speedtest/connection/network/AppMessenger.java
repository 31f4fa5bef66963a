package internet.speedtest.connection.network;

import com.vallelia.base.MviDispatcher;

import core.UnitValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import events.SpeedEvent;

public final class AppMessenger extends MviDispatcher<SpeedEvent> {

@Override
public final Object handle(final Object event, final Continuation continuation) {
    Object result = dispatch((SpeedEvent) event, continuation);

    // Completes with the unit value unless the dispatch suspended
    return result != CoroutineSingletons.COROUTINE_SUSPENDED
           ? UnitValue.INSTANCE
           : result;
}
}
