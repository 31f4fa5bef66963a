package com.my.speedtestlibrary;

import com.my.speedtestlibrary.models.TestingStatus;

/**
 * The upload test's listener: errors, status changes and progress samples of the upload test.
 */
public interface UploadTestListener {
    void onError(String message);

    void statusChanged(TestingStatus status);

    /**
     * Nothing in this interface bounds x or y; implementations must accept any float.
     */
    void progressChanged(float x, float y);
}
