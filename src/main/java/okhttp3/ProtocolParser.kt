/*
 * Maps a protocol name to the Protocol constant whose toString gives the same text. The private
 * protocol extension reads each constant's toString, so the accepted spellings follow Protocol's
 * own strings and change if those do.
 */
package okhttp3

import java.io.IOException

private val Protocol.protocol: String get() = toString()

object ProtocolParser {
    /**
     * Only an exact, case-sensitive match on a Protocol constant's protocol string is accepted; anything
     * else throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun get(protocol: String): Protocol {
        // The checks run in order and the first equal string wins. For example, "http/1.1" returns
        // HTTP_1_1, while "HTTP/1.1" matches nothing.
        return if (protocol == Protocol.HTTP_1_0.protocol) {
            Protocol.HTTP_1_0
        } else if (protocol == Protocol.HTTP_1_1.protocol) {
            Protocol.HTTP_1_1
        } else if (protocol == Protocol.H2_PRIOR_KNOWLEDGE.protocol) {
            Protocol.H2_PRIOR_KNOWLEDGE
        } else if (protocol == Protocol.HTTP_2.protocol) {
            Protocol.HTTP_2
        } else if (protocol == Protocol.SPDY_3.protocol) {
            Protocol.SPDY_3
        } else if (protocol == Protocol.QUIC.protocol) {
            Protocol.QUIC
        } else {
            // An empty string lands here too.
            throw IOException("Unexpected protocol: $protocol")
        }
    }
}
