/*
 * Pairs a success flag with a string payload and gives it value equality and hashing over both
 * fields, so equal results match as set members and map keys.
 */
package com.bratalia.virtuallibrary.util

class Result{
    @JvmField
    var status: Boolean = false
    @JvmField
    var content: String = ""

    override fun hashCode(): Int {
        // 1231 and 1237 are the hash codes java.lang.Boolean uses for true and false.
        var result = if(status) 1231 else 1237
        result = 31 * result + content.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Result) return false
        return when{
            status != other.status -> false
            content != other.content -> false
            else -> true
        }
    }

    override fun toString(): String = "Result(status=$status, content=$content)"
}
