/*
 * Three routing modes, each paired with a numeric string value.
 */
package com.bratalia.virtuallibrary.bean

enum class ERoutingMode(val value: String) {
    GLOBAL_PROXY("0"),
    BYPASS_LAN("1"),
    BYPASS_LAN_MAINLAND("2")
}
