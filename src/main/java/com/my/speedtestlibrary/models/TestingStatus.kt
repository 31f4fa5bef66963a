/*
 * Status of a test run: Idle and Canceled carry no data, while Finished, Error and Testing hold a
 * test type or error string.
 */
package com.my.speedtestlibrary.models

sealed class TestingStatus {
    object Idle : TestingStatus()
    object Canceled : TestingStatus()

    data class Finished(val testtype: String) : TestingStatus()
    data class Error(val error: String) : TestingStatus()
    data class Testing(val testing: Boolean, val testtype: String) : TestingStatus()
}
