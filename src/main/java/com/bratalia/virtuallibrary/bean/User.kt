/*
 * Holds one user's account record: identity, linked social accounts, source, entitlement and the
 * access and refresh expiry strings.
 */
package com.bratalia.virtuallibrary.bean

data class User(
    val pk: Int,
    val username: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val socialAccounts: List<SocialAccount>,
    val source: Source,
    val entitlement: Entitlement,
    val accessExpiration: String,
    val refreshExpiration: String
)
