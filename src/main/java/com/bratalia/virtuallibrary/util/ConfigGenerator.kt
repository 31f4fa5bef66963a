/*
 * Serialises the outbound with Gson and wraps it in fixed inbound, outbound, DNS and routing
 * sections as one pretty-printed JSON string. generate writes content and then status = true only
 * when building succeeds; on an exception it prints the stack trace and returns the Result
 * untouched.
 */
package com.bratalia.virtuallibrary.util

import android.content.Context
import com.bratalia.virtuallibrary.bean.V2rayConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Builds the core's JSON config: a SOCKS inbound on 127.0.0.1:10808 (the address tun2socks is
 * given by SpeedVpnService), the server's outbound as "proxy", then direct and block outbounds.
 */
object ConfigGenerator {
    const val SOCKS_PORT = 10808

    fun generate(context: Context, outbound: V2rayConfig.OutboundBean, remarks: String): Result {
        val result = Result()
        try {
            val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
            val socks = JsonObject().apply {
                addProperty("tag", "socks")
                addProperty("listen", "127.0.0.1")
                addProperty("port", SOCKS_PORT)
                addProperty("protocol", "socks")
                add("settings", JsonObject().apply {
                    addProperty("auth", "noauth")
                    addProperty("udp", true)
                })
                add("sniffing", JsonObject().apply {
                    addProperty("enabled", true)
                    // Sniffing reads the HTTP Host or the TLS SNI of each connection, so the proxy
                    // is given a domain rather than only an IP.
                    add("destOverride", JsonArray().apply { add("http"); add("tls") })
                })
            }
            // Gson skips null fields by default, so unset transport and TLS blocks are left out;
            // the tag is forced back to "proxy" whatever the bean held.
            val proxy = gson.toJsonTree(outbound).asJsonObject.apply { addProperty("tag", "proxy") }
            val config = JsonObject().apply {
                add("log", JsonObject().apply { addProperty("loglevel", "warning") })
                add("inbounds", JsonArray().apply { add(socks) })
                add("outbounds", JsonArray().apply {
                    // proxy is added first because v2ray sends traffic that no routing rule
                    // matches through the first outbound.
                    add(proxy)
                    add(JsonObject().apply { addProperty("tag", "direct"); addProperty("protocol", "freedom") })
                    add(JsonObject().apply { addProperty("tag", "block"); addProperty("protocol", "blackhole") })
                })
                add("dns", JsonObject().apply { add("servers", JsonArray().apply { add("1.1.1.1") }) })
                add("routing", JsonObject().apply { addProperty("domainStrategy", "IPIfNonMatch") })
                addProperty("remarks", remarks)
            }
            result.content = gson.toJson(config)
            result.status = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
