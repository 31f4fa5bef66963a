package com.bratalia.virtuallibrary

object Constants {
    /** Connect, read and write timeout of the backend calls, in seconds. */
    const val TIME_OUT: Long = 30L
    /**
     * Declared as const val, so the strings are inlined as compile-time constants where used.
     */
    const val EVENT_CREATE_VPN_LOGIN_ERROR = "vpn_create_login_error"
    const val EVENT_CREATE_VPN_LOGIN_FAILED = "vpn_create_login_failed"
}
