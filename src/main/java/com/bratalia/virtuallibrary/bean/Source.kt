/*
 * Immutable pair of strings (openPlatform, packageName) with data-class value equality.
 */
package com.bratalia.virtuallibrary.bean

data class Source(
    val openPlatform: String,
    val packageName: String
)
