/*
 * Parses two server elements with jsoup's XML parser and passes them to ServerParser.parseServers,
 * once with a provider location and once with none. Each test checks the url, name, host and
 * distance produced for each server.
 */
package com.my.speedtestlibrary

import com.my.speedtestlibrary.models.STProvider
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class ServerParserTest {
    private val xml = """
        <settings><servers>
          <server url="http://a.example:80/speedtest/upload.php" lat="1.0" lon="0.0" name="Alpha" sponsor="One" host="a.example:80"/>
          <server url="http://b.example:8080/speedtest/upload.php" lat="0.0" lon="0.0" name="Beta" sponsor="Two" host="b.example:8080"/>
        </servers></settings>"""

    @Test
    fun parsesServersWithPortRewriteAndDistance() {
        val elements = Jsoup.parse(xml, Parser.xmlParser()).getElementsByTag("server")
        val servers = ServerParser().parseServers(elements, STProvider("10.0.0.1", "ISP", "0.0", "0.0"))

        assertEquals(2, servers.size)
        // Alpha's url moves from port 80 to 8080 while its host keeps :80. Beta is already on 8080
        // and stays unchanged.
        assertEquals("http://a.example:8080/speedtest/upload.php", servers[0].url)
        assertEquals("Alpha", servers[0].name)
        assertEquals("a.example:80", servers[0].host)
        // Alpha lies one degree of latitude from the provider at 0,0, which is about 111 km. Beta
        // shares the provider's coordinates, so its distance is 0.
        assertEquals(111, servers[0].distance)
        assertEquals("http://b.example:8080/speedtest/upload.php", servers[1].url)
        assertEquals(0, servers[1].distance)
    }

    @Test
    fun leavesDistanceUnsetWithoutProvider() {
        val elements = Jsoup.parse(xml, Parser.xmlParser()).getElementsByTag("server")
        // With a null provider, the distance keeps its default of 0 for both servers.
        assertEquals(listOf(0, 0), ServerParser().parseServers(elements, null).map { it.distance })
    }
}
