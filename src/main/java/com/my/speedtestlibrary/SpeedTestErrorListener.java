package com.my.speedtestlibrary;

/**
 * Marker interface; the session's listener is cast to a concrete reporter before use.
 */
public interface SpeedTestErrorListener {
}
