/*
 * The data classes mirror one v2ray outbound: OutboundBean holds the protocol, a server list and
 * stream settings, and its two getters read only the first server. StreamSettingsBean fills itself
 * in two calls: populateTransportSettings sets network and one transport block and returns a host,
 * and populateTlsSettings sets security and the TLS or REALITY block from the sni and query values
 * it is given.
 */
package com.bratalia.virtuallibrary.bean

/**
 * The parts of a v2ray JSON config that a subscription link fills: one outbound with its server
 * and stream (transport and TLS) settings. Field names are the config's JSON keys.
 */
class V2rayConfig {

    /**
     * tag defaults to "proxy"; protocol has no default and must be given, as ServerConfig.create
     * does with the config type's lowercase name.
     */
    data class OutboundBean(
        var tag: String = "proxy",
        var protocol: String,
        var settings: OutSettingsBean? = null,
        var streamSettings: StreamSettingsBean? = null
    ) {
        /**
         * Null when settings, its server list or the list's first entry is missing; any servers
         * after the first are ignored.
         */
        val serverAddress: String?
            get() = settings?.servers?.getOrNull(0)?.address

        /**
         * Read the same way as serverAddress, from the first server only.
         */
        val serverPort: Int?
            get() = settings?.servers?.getOrNull(0)?.port

        data class OutSettingsBean(var servers: List<ServersBean>? = null) {
            /**
             * Defaults: port 443, level 8, empty password and flow strings.
             */
            data class ServersBean(
                var address: String = "",
                var port: Int = 443,
                var password: String? = "",
                var flow: String? = "",
                var level: Int = 8
            )
        }

        /**
         * populateTransportSettings assigns only the block of the chosen transport, so the other
         * blocks keep whatever they held before.
         */
        data class StreamSettingsBean(
            var network: String = "tcp",
            var security: String = "",
            var tcpSettings: TcpSettingsBean? = null,
            var kcpSettings: KcpSettingsBean? = null,
            var wsSettings: WsSettingsBean? = null,
            var httpSettings: HttpSettingsBean? = null,
            var quicSettings: QuicSettingsBean? = null,
            var grpcSettings: GrpcSettingsBean? = null,
            var tlsSettings: TlsSettingsBean? = null,
            var realitySettings: TlsSettingsBean? = null
        ) {
            /**
             * request is filled only for a tcp transport whose header type is "http".
             */
            data class HeaderBean(var type: String = "none", var request: RequestBean? = null)
            data class RequestBean(var path: List<String> = listOf(), var headers: HostsBean = HostsBean())
            data class HostsBean(var Host: List<String> = listOf())
            data class WsHeadersBean(var Host: String = "")
            data class TcpSettingsBean(var header: HeaderBean = HeaderBean())
            /**
             * seed?.ifEmpty { null } turns an empty seed into null, so an empty query value and a
             * missing one give the same bean.
             */
            data class KcpSettingsBean(var header: HeaderBean = HeaderBean(), var seed: String? = null)
            data class WsSettingsBean(var path: String = "/", var headers: WsHeadersBean = WsHeadersBean())
            data class HttpSettingsBean(var host: List<String> = listOf(), var path: String = "/")
            data class QuicSettingsBean(var security: String = "none", var key: String = "", var header: HeaderBean = HeaderBean())
            data class GrpcSettingsBean(var serviceName: String = "", var multiMode: Boolean = false, var authority: String? = null)
            data class TlsSettingsBean(
                var allowInsecure: Boolean = false,
                var serverName: String = "",
                var alpn: List<String>? = null,
                var fingerprint: String? = null,
                var publicKey: String? = null,
                var shortId: String? = null,
                var spiderX: String? = null
            )

            /**
             * Comma list to trimmed, non-empty parts: " a.com, ,b.com " gives ["a.com", "b.com"];
             * null or "" gives an empty list.
             */
            private fun split(value: String?): List<String> =
                (value ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }

            /**
             * Sets the transport named by [transport] from the link's query values and returns the
             * host that serves as the TLS server name when the link gives no sni.
             */
            fun populateTransportSettings(
                transport: String, headerType: String?, host: String?, path: String?, seed: String?,
                quicSecurity: String?, key: String?, mode: String?, serviceName: String?, authority: String?
            ): String? {
                // Starts as "", so kcp, quic, an unknown transport, and tcp-http without a host
                // return "" rather than null.
                var sni: String? = ""
                network = transport
                // An unrecognised transport still becomes network, but no settings block is set.
                when (network) {
                    "tcp" -> tcpSettings = TcpSettingsBean().apply {
                        // Example: headerType "http", host "a.com,b.com", path "/x" gives path
                        // ["/x"], Host ["a.com", "b.com"] and sni "a.com".
                        if (headerType == "http") {
                            header.type = "http"
                            if (!host.isNullOrEmpty() || !path.isNullOrEmpty()) {
                                header.request = RequestBean(split(path), HostsBean(split(host)))
                                // With a path but no host the Host list is empty, getOrNull(0) is
                                // null and sni stays "".
                                sni = header.request?.headers?.Host?.getOrNull(0) ?: sni
                            }
                        } else {
                            // Any other header type returns the raw host, which may be null.
                            sni = host
                        }
                    }
                    "kcp" -> kcpSettings = KcpSettingsBean(HeaderBean(headerType ?: "none"), seed?.ifEmpty { null })
                    "ws" -> wsSettings = WsSettingsBean(path ?: "/", WsHeadersBean(host ?: "")).also { sni = host }
                    "h2", "http" -> {
                        // "http" is stored as "h2", so both names end in the same network value.
                        network = "h2"
                        // sni is the first comma-separated host, or "" when there is none.
                        httpSettings = HttpSettingsBean(split(host), path ?: "/").also { sni = it.host.getOrNull(0) ?: sni }
                    }
                    "quic" -> quicSettings = QuicSettingsBean(quicSecurity ?: "none", key ?: "", HeaderBean(headerType ?: "none"))
                    "grpc" -> grpcSettings = GrpcSettingsBean(serviceName ?: "", mode == "multi", authority).also { sni = authority }
                }
                // May be null (tcp without an http header, ws and grpc with no host or authority);
                // callers need to handle that.
                return sni
            }

            /** Sets TLS ("tls") or REALITY ("reality") settings; any other security sets neither. */
            fun populateTlsSettings(
                streamSecurity: String, allowInsecure: Boolean, sni: String, fingerprint: String?,
                alpns: String?, publicKey: String?, shortId: String?, spiderX: String?
            ) {
                // The raw value is kept as security even when it is neither "tls" nor "reality".
                security = streamSecurity
                // alpns "h2,http/1.1" gives ["h2", "http/1.1"]; null or "" leaves alpn null.
                val tls = TlsSettingsBean(
                    allowInsecure, sni, if (alpns.isNullOrEmpty()) null else split(alpns),
                    fingerprint, publicKey, shortId, spiderX
                )
                // Both fields are reassigned on each call, so switching from tls to reality clears
                // the earlier tlsSettings.
                tlsSettings = if (security == "tls") tls else null
                realitySettings = if (security == "reality") tls else null
            }
        }
    }
}
