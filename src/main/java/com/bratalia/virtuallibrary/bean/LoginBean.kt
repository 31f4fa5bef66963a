/*
 * Pairs access and refresh strings with a User, keeping both expirations as unparsed strings.
 */
package com.bratalia.virtuallibrary.bean

data class LoginBean(
    val access: String,
    val refresh: String,
    val user: User,
    val access_expiration: String,
    val refresh_expiration: String
)
