// Stand-in for an obfuscated Firebase Sessions internal (a holder of the latest session state).
package com.google.firebase.sessions;

import java.util.concurrent.atomic.AtomicReference;

public final class g0_2 {
    public final AtomicReference<o_2> c = new AtomicReference<>();
}
