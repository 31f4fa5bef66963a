/*
 * Wraps an event and counts its deliveries. MviDispatcher raises consumeCount on each delivery and
 * stops delivering once the count reaches its number of observers.
 */
package com.vallelia.base

class ConsumeOnceValue(val value: Any?) {
    var consumeCount: Int = 0

    /**
     * consumeCount is part of both equality and hash, so a wrapper's hash changes each time it is
     * consumed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumeOnceValue) return false

        if (consumeCount != other.consumeCount) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consumeCount
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConsumeOnceValue(consumeCount=$consumeCount, value=$value)"
    }
}
