package com.bratalia.virtuallibrary.bean

/**
 * One server of the subscription: its display name, its index in the backend's list and the
 * outbound the core connects through. Stored as JSON by VirtualLibraryManager.
 */
data class ServerConfig(
    val configType: EConfigType,
    var remarks: String = "",
    var index: Int = 0,
    val outboundBean: V2rayConfig.OutboundBean? = null
) {
    val proxyOutbound: V2rayConfig.OutboundBean?
        get() = outboundBean

    /** "address:port", with an IPv6 address in brackets. */
    val v2rayPointDomainAndPort: String
        get() {
            // With no outbound the address is empty, and a null port prints as "null", giving
            // ":null".
            val address = proxyOutbound?.serverAddress.orEmpty()
            val port = proxyOutbound?.serverPort
            // Any colon counts as IPv6, so "::1" with port 443 gives "[::1]:443".
            return if (address.contains(":")) "[$address]:$port" else "$address:$port"
        }

    companion object {
        /**
         * Starts with one blank server, so serverAddress and serverPort resolve to its defaults,
         * such as port 443.
         */
        fun create(configType: EConfigType): ServerConfig = ServerConfig(
            configType = configType,
            outboundBean = V2rayConfig.OutboundBean(
                protocol = configType.name.lowercase(),
                settings = V2rayConfig.OutboundBean.OutSettingsBean(
                    servers = listOf(V2rayConfig.OutboundBean.OutSettingsBean.ServersBean())
                ),
                streamSettings = V2rayConfig.OutboundBean.StreamSettingsBean()
            )
        )
    }
}
