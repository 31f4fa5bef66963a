package com.vallelia.base;

/**
 * Binding variable ids, the same in every layout of the app.
 */
public class BR {
    /**
     * Id 0 signals that every bound property changed at once.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int click = 2;
    public static final int listener = 3;
    public static final int uiStates = 4;
}
