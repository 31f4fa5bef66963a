/*
 * Immutable data class for one linked account: provider, uid, timestamps as strings, nested
 * ExtraData.
 */
package com.bratalia.virtuallibrary.bean

data class SocialAccount(
    val id: Int,
    val provider: String,
    val uid: String,
    val lastLogin: String,
    val dateJoined: String,
    val extraData: ExtraData
)
