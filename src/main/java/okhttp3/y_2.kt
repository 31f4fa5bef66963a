package okhttp3

import java.io.IOException
import okhttp3.Protocol as z

private val z.protocol: String get() = toString()

object y_2 {
    /**
     * Only an exact, case-sensitive match on a z constant's protocol string is accepted; anything
     * else throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun a(protocol: String): z {
        return if (protocol == z.HTTP_1_0.protocol) {
            z.HTTP_1_0
        } else if (protocol == z.HTTP_1_1.protocol) {
            z.HTTP_1_1
        } else if (protocol == z.H2_PRIOR_KNOWLEDGE.protocol) {
            z.H2_PRIOR_KNOWLEDGE
        } else if (protocol == z.HTTP_2.protocol) {
            z.HTTP_2
        } else if (protocol == z.SPDY_3.protocol) {
            z.SPDY_3
        } else if (protocol == z.QUIC.protocol) {
            z.QUIC
        } else {
            throw IOException("Unexpected protocol: $protocol")
        }
    }
}
