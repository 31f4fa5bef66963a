package core;

import android.app.Application;

/**
 * The process's Application, stored by app.util2.ApplicationHolder.setApplication.
 */
public final class AppGlobals {
    /**
     * Static and null until assigned, so early readers must handle null.
     */
    public static Application application;

    private AppGlobals() {}
}
