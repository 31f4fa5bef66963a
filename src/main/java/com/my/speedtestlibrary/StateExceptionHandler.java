package com.my.speedtestlibrary;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedErrorReporter;

/**
 * Every mode behaves the same: the static error flag is set and a non-null message reaches the
 * session's listener.
 */
public final class StateExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;
    public final SpeedTestSession session;

    public StateExceptionHandler(SpeedTestSession session, int mode) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        switch (this.mode) {
            case 1:
                // Static flag, so this is set for all sessions at once.
                SpeedTestSession.hasError = true;
                String message = exception.getMessage();
                if (message != null) {
                    SpeedTestErrorListener errorListener = this.session.errorListener;
                    if (errorListener != null) {
                        ((SpeedErrorReporter) errorListener).onError(message);
                        return;
                    }
                    return;
                }
                return;
        }
        // Reached for every mode other than 1.
        SpeedTestSession.hasError = true;
        String message = exception.getMessage();
        if (message != null) {
            SpeedTestErrorListener errorListener = this.session.errorListener;
            if (errorListener != null) {
                ((SpeedErrorReporter) errorListener).onError(message);
            }
        }
    }
}
