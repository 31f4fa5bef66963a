/*
 * Marker interface with no members; it only names a type.
 */
package com.my.speedtestlibrary;

public interface SpeedTestContext {
}
