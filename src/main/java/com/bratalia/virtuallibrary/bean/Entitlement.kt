/*
 * Holds one entitlement: a upc, an integer quota, and start and end kept as unparsed strings.
 */
package com.bratalia.virtuallibrary.bean

data class Entitlement(
    val upc: String,
    val quota: Int,
    val start: String,
    val end: String
)
