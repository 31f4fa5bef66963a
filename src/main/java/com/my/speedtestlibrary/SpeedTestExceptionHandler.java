package com.my.speedtestlibrary;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedRequester;
import internet.speedtest.connection.network.ui.main.speedtest.TestPingErrorAction;

/**
 * Coroutine exception handler whose owner type depends on the constructor: a ping test sets mode 2,
 * a download test takes the mode passed in.
 */
public final class SpeedTestExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;
    public final Object owner;

    public SpeedTestExceptionHandler(PingTest pingTest) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = 2;
        this.owner = pingTest;
    }

    /**
     * Only modes 0 and 1 treat owner as a download test; any other mode here would make handleException
     * cast the download test to a ping test and throw.
     */
    public SpeedTestExceptionHandler(DownloadTest downloadTest, int mode) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.owner = downloadTest;
    }

    // Modes 0 and 1 report to the download test's listener, any other mode to the ping test's requester
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        switch (this.mode) {
            case 0: {
                DownloadTest state = (DownloadTest) this.owner;
                // The error flag is static, so it marks every download test, not only this owner.
                DownloadTest.hasError = true;
                String message = exception.getMessage();
                // A null message is dropped silently; the flag stays set.
                if (message != null) {
                    DownloadTestListener callback = state.listener;
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
                return;
            }
            case 1: {
                DownloadTest state = (DownloadTest) this.owner;
                DownloadTest.hasError = true;
                String message = exception.getMessage();
                if (message != null) {
                    DownloadTestListener callback = state.listener;
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
                return;
            }
            default: {
                callbacks.RequesterHolder holder = ((PingTest) this.owner).requester;
                if (holder != null) {
                    // String.valueOf turns a null message into the text "null", so the requester
                    // always gets an action.
                    String message = String.valueOf(exception.getMessage());
                    TestPingErrorAction action = new TestPingErrorAction();
                    action.setError(message);
                    ((SpeedRequester) holder.speedRequester).dispatch(action);
                }
                return;
            }
        }
    }
}
