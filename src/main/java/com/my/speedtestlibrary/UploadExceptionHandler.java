package com.my.speedtestlibrary;

/**
 * Every mode behaves the same: the static error flag is set and a non-null message reaches the
 * upload test's listener.
 */
public final class UploadExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;
    public final UploadTest test;

    /**
     * mode only picks a switch branch; both branches set the flag and report the message.
     */
    public UploadExceptionHandler(UploadTest test, int mode) {
        // Registering under the CoroutineExceptionHandler key routes uncaught exceptions from
        // coroutines using this context here.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.test = test;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        switch (this.mode) {
            case 1:
                // Static flag, so this is set for all upload tests at once.
                UploadTest.hasError = true;
                // A null message means no callback at all, though the flag is already set.
                String message = exception.getMessage();
                if (message != null) {
                    // The listener is read at failure time, so one set after launch still gets the
                    // error.
                    UploadTestListener errorListener = this.test.listener;
                    if (errorListener != null) {
                        errorListener.onError(message);
                        return;
                    }
                    return;
                }
                return;
        }
        // Reached for every mode other than 1.
        UploadTest.hasError = true;
        String message = exception.getMessage();
        if (message != null) {
            UploadTestListener errorListener = this.test.listener;
            if (errorListener != null) {
                errorListener.onError(message);
            }
        }
    }
}
