/*
 * Each emitted Retrofit response ends in one call on the SpeedRequestContext: onServers with the
 * parsed entries or onError with a message.
 */
package com.vallelia.base

import com.google.android.gms.internal.ads.SpeedRequestContext
import com.my.speedtestlibrary.ServerParser
import com.my.speedtestlibrary.SpeedTestContext
import com.my.speedtestlibrary.models.ServersResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import retrofit2.Response

/**
 * Collects the premium server list: the same <server> XML as the public list, parsed without a
 * provider, so every distance stays 0.
 */
class ServerResultCollector(val parser: ServerParser, val listener: SpeedTestContext, kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as Response<*>
        // A non-2xx response reports its HTTP status message instead of parsing.
        if (response.isSuccessful) {
            // The cast assumes a non-null body; string() reads the whole body, which can be read
            // only once.
            val doc = Jsoup.parse((response.body() as ResponseBody).string(), Parser.xmlParser())
            val elements = doc.getElementsByTag("server")
            // A document without any <server> element reports "No servers found" rather than an
            // empty list.
            if (elements.isNotEmpty()) {
                (listener as SpeedRequestContext).onServers(ServersResponse(null, parser.parseServers(elements, null)))
            } else {
                (listener as SpeedRequestContext).onError("No servers found")
            }
        } else {
            (listener as SpeedRequestContext).onError(response.message().toString())
        }
    }
}
