package com.my.speedtestlibrary;

import com.my.speedtestlibrary.models.TestingStatus;

/**
 * The session's listener: errors, status changes and progress samples of the upload test.
 */
public interface SpeedTestErrorListener {
    void onError(String message);

    void statusChanged(TestingStatus status);

    void progressChanged(float x, float y);
}
