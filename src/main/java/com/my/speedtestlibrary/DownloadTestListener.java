package com.my.speedtestlibrary;

/**
 * Download listener: errors arrive through onError; status and progress go through the concrete
 * handler it is cast to.
 */
public interface DownloadTestListener {
    /**
     * Receives the error text only, with no exception or error code attached.
     */
    void onError(String message);
}
