/*
 * Turns a trojan share URI into a ServerConfig. The fragment becomes the remark, plus an index
 * when it has one. The query string drives the transport and TLS settings, and the authority fills
 * in the first server's address, port, password and flow. A malformed URI throws
 * URISyntaxException to the caller, while a decoding failure is only printed and the raw text is
 * kept.
 */
package com.bratalia.virtuallibrary.util

import com.bratalia.virtuallibrary.bean.EConfigType
import com.bratalia.virtuallibrary.bean.ServerConfig
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

object ServerConfigParser {
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun parseTrojan(uri: String): ServerConfig {
        val config = ServerConfig.create(EConfigType.TROJAN)
        // Spaces and pipes are escaped first because java.net.URI rejects them unencoded.
        val url = URI(uri.replace(" ", "%20").replace("|", "%7C"))
        var rawName = url.fragment ?: ""
        try {
            rawName = URLDecoder.decode(rawName, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A remark such as "name(1)-2" carries the server index after the dash
        val regex = """(.+?\(\d+\))-(\d+)""".toRegex()
        // For "Tokyo(3)-7" the remark becomes "Tokyo(3)" and the index 7; a name without that
        // pattern is kept whole as the remark.
        val matchResult = regex.find(rawName)

        if (matchResult != null) {
            val extractedString = matchResult.groupValues[1]
            val number = matchResult.groupValues[2]
            config.remarks = extractedString
            config.index = number.toInt()
            config.remarks = extractedString
        } else {
            config.remarks = rawName
        }

        // This is read before any query handling, so the no-query branch reuses whatever
        // fingerprint the new config already carries.
        val fingerprint = config.outboundBean?.streamSettings?.tlsSettings?.fingerprint

        var flow: String? = ""

        if (!url.rawQuery.isNullOrEmpty()) {
            val queryParam = url.rawQuery.split("&")
            val queryParamMap: MutableMap<String, String?> = HashMap()

            // Each value is percent-decoded. If a key repeats, its last value wins; a key with no
            // "=" gets an empty value, and a value keeps any "=" after the first.
            for (param in queryParam) {
                val pair = param.split("=", limit = 2)
                var value = pair.getOrElse(1) { "" }
                try {
                    value = URLDecoder.decode(value, "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                queryParamMap[pair[0]] = value
            }
            // Transport defaults to tcp, and the returned value is the SNI fallback when no sni
            // parameter is given.
            val sni = config.outboundBean?.streamSettings?.populateTransportSettings(
                queryParamMap["type"] ?: "tcp", queryParamMap["headerType"],
                queryParamMap["host"], queryParamMap["path"], queryParamMap["seed"],
                queryParamMap["quicSecurity"],
                queryParamMap["key"], queryParamMap["mode"],
                queryParamMap["serviceName"], queryParamMap["authority"]
            )
            // A missing fp becomes empty and a missing security becomes tls.
            val fp = queryParamMap["fp"] ?: ""
            val tls = queryParamMap["security"] ?: "tls"
            config.outboundBean?.streamSettings?.populateTlsSettings(
                tls, false,
                queryParamMap["sni"] ?: sni ?: "",
                fp, queryParamMap["alpn"], null, null, null
            )
            flow = queryParamMap["flow"] ?: ""
        } else {
            config.outboundBean?.streamSettings?.populateTlsSettings(
                "tls", false,
                "", fingerprint, null, null, null, null
            )
        }
        // Only the first server entry is filled, and the block is skipped if any link in the chain
        // is null.
        config.outboundBean?.settings?.servers?.get(0)?.apply {
            // Brackets are stripped, so an IPv6 host such as [::1] is stored as ::1; a URI without
            // a port yields -1.
            address = url.host?.replace("[", "").orEmpty().replace("]", "")
            port = url.port
            password = url.userInfo
            this.flow = flow
        }

        return config
    }
}
