/*
 * Checks that ServerConfigParser reads trojan share links into a server config, and that
 * ConfigGenerator turns one into JSON for the proxy core. The link cases are a full WebSocket
 * link, and a query that has a bare flag, an empty trailing parameter and an equals sign inside a
 * value. A bracketed IPv6 host is covered as well. The last case parses the generated JSON with
 * Gson and checks the local SOCKS inbound and the first outbound.
 */
package com.bratalia.virtuallibrary

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.bratalia.virtuallibrary.util.ConfigGenerator
import com.bratalia.virtuallibrary.util.ServerConfigParser
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ServerConfigParsingTest {

    @Test
    fun trojanLinkFillsServerTransportAndTls() {
        val config = ServerConfigParser.parseTrojan(
            "trojan://secret@example.org:8443?type=ws&host=cdn.example.org&path=%2Fchat&flow=xtls#Tokyo%20A(2)-7"
        )
        // The fragment "Tokyo%20A(2)-7" is URL-decoded and its trailing "-7" becomes index 7,
        // leaving "Tokyo A(2)" as the remark.
        assertEquals("Tokyo A(2)", config.remarks)
        assertEquals(7, config.index)
        val server = config.outboundBean!!.settings!!.servers!![0]
        // The user part before @ becomes the password, and the flow query value is copied as is.
        assertEquals(listOf("example.org", 8443, "secret", "xtls"), listOf(server.address, server.port, server.password, server.flow))
        val stream = config.outboundBean!!.streamSettings!!
        // The path value %2F is decoded to "/".
        assertEquals("/chat", stream.wsSettings!!.path)
        // no sni in the link: the ws host is the TLS server name
        assertEquals("cdn.example.org", stream.tlsSettings!!.serverName)
    }

    @Test
    fun aBareFlagATrailingAmpersandAndAnEqualsSignInAValueAllParse() {
        // The query starts at the first "?" and each value runs from the first "=" of its pair, so
        // the second "?" and "=" stay inside the path.
        val config = ServerConfigParser.parseTrojan("trojan://pw@example.org:443?allowInsecure&type=ws&path=/ws?ed=2048&#A(1)-1")
        assertEquals("/ws?ed=2048", config.outboundBean!!.streamSettings!!.wsSettings!!.path)
    }

    @Test
    fun bracketedIpv6HostIsStoredBareAndRebracketedForTheCore() {
        // "plain name" has no "-n" suffix, so it stays whole as the remark.
        val config = ServerConfigParser.parseTrojan("trojan://pw@[2001:db8::1]:443#plain name")
        assertEquals("plain name", config.remarks)
        // The address is kept without brackets and only gets them back when it is joined with the
        // port.
        assertEquals("2001:db8::1", config.proxyOutbound!!.serverAddress)
        assertEquals("[2001:db8::1]:443", config.v2rayPointDomainAndPort)
    }

    @Test
    fun generatedConfigListensForSocksOnLoopback10808AndProxiesThroughTheServer() {
        // security=none, so the outbound below is expected to have no tlsSettings.
        val config = ServerConfigParser.parseTrojan("trojan://pw@127.0.0.1:10443?security=none#A(1)-1")
        val result = ConfigGenerator.generate(RuntimeEnvironment.getApplication(), config.proxyOutbound!!, config.remarks)

        assertTrue(result.status)
        val json = JsonParser.parseString(result.content).asJsonObject
        val inbound = json.getAsJsonArray("inbounds")[0].asJsonObject
        // The port is compared as a string; Gson's asString turns the JSON number 10808 into
        // "10808".
        assertEquals(listOf("socks", "127.0.0.1", "10808"),
            listOf(inbound["protocol"].asString, inbound["listen"].asString, inbound["port"].asString))
        val proxy = json.getAsJsonArray("outbounds")[0].asJsonObject
        assertEquals("trojan", proxy["protocol"].asString)
        assertNull(proxy.getAsJsonObject("streamSettings")["tlsSettings"])
    }
}
