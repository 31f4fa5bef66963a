package com.bratalia.virtuallibrary.bean

/**
 * Answer of the guest login; the token may be missing.
 */
data class SsoGuestBean(val token: String?)
