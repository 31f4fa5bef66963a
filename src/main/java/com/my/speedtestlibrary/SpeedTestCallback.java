package com.my.speedtestlibrary;

/**
 * Marker interface; listeners are cast to a concrete handler where they are used.
 */
public interface SpeedTestCallback {
}
