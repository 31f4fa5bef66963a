// Stand-in for kotlinx-coroutines' internal ThreadContextKt under the name the code calls.
package coroutinecontext;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContexts {
    public static Object threadContextElements(CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }
}
