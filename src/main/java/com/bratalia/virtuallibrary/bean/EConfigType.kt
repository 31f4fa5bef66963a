/*
 * Lists config kinds, each pairing an integer code with its URI scheme prefix.
 */
package com.bratalia.virtuallibrary.bean

enum class EConfigType(val value: Int, val protocolScheme: String) {
    TROJAN(6, "trojan://");

    companion object {
        /**
         * Unknown codes such as 5 give null rather than throwing.
         */
        fun fromInt(value: Int): EConfigType? {
            return enumValues<EConfigType>().firstOrNull { it.value == value }
        }
    }
}
