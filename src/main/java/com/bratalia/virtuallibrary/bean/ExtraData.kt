/*
 * Holds a flat set of identity fields. exp and iat are Long values, emailVerified is a Boolean,
 * and every other field is a String.
 */
package com.bratalia.virtuallibrary.bean

data class ExtraData(
    val aud: String,
    val azp: String,
    val exp: Long,
    val iat: Long,
    val iss: String,
    val sub: String,
    val name: String,
    val email: String,
    val nonce: String,
    val picture: String,
    val givenName: String,
    val familyName: String,
    val packageName: String,
    val openPlatform: String,
    val emailVerified: Boolean
)
