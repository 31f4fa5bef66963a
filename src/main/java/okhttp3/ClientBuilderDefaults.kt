/*
 * Holds a set of HTTP client settings, one public field per setting, all filled by the init block
 * when an instance is built. Nothing else reads or writes them here. Each instance gets its own
 * Dispatcher, ConnectionPool and interceptor lists, while the other fields point at shared
 * constants such as Dns.SYSTEM and CookieJar.NO_COOKIES.
 */
package okhttp3

import okhttp3.internal.asFactory
import okhttp3.internal.tls.OkHostnameVerifier
import javax.net.ssl.HostnameVerifier

import javax.net.SocketFactory

class ClientBuilderDefaults {
    @JvmField val dispatcher: Dispatcher
    @JvmField val connectionPool: ConnectionPool
    /**
     * Both interceptor lists start empty; they are vals, but they are mutable ArrayLists, so
     * callers can still add entries.
     */
    @JvmField val interceptors: ArrayList<Any?>
    @JvmField val networkInterceptors: ArrayList<Any?>
    @JvmField val eventListenerFactory: EventListener.Factory
    @JvmField val retryOnConnectionFailure: Boolean
    @JvmField val authenticator: Authenticator
    @JvmField val followRedirects: Boolean
    @JvmField val followSslRedirects: Boolean
    @JvmField val cookieJar: CookieJar
    @JvmField val dns: Dns
    @JvmField val proxyAuthenticator: Authenticator
    @JvmField val socketFactory: SocketFactory
    @JvmField val connectionSpecs: List<*>
    @JvmField val protocols: List<*>
    @JvmField val hostnameVerifier: HostnameVerifier
    @JvmField val certificatePinner: CertificatePinner
    @JvmField var connectTimeout: Int
    @JvmField var readTimeout: Int
    @JvmField var writeTimeout: Int

    init {
        this.dispatcher = Dispatcher()
        this.connectionPool = ConnectionPool()
        this.interceptors = ArrayList()
        this.networkInterceptors = ArrayList()
        this.eventListenerFactory = EventListener.NONE.asFactory()
        // Retrying after a connection failure, and following redirects including those that switch
        // between HTTP and HTTPS, are all on.
        this.retryOnConnectionFailure = true
        this.authenticator = Authenticator.NONE
        this.followRedirects = true
        this.followSslRedirects = true
        this.cookieJar = CookieJar.NO_COOKIES
        this.dns = Dns.SYSTEM
        // proxyAuthenticator copies authenticator, so both start as Authenticator.NONE.
        this.proxyAuthenticator = this.authenticator
        this.socketFactory = SocketFactory.getDefault()
        // The connection specs allow modern TLS and cleartext. The protocol list puts HTTP/2 ahead
        // of HTTP/1.1.
        this.connectionSpecs = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
        this.protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
        this.hostnameVerifier = OkHostnameVerifier
        this.certificatePinner = CertificatePinner.DEFAULT
        // The three timeouts all begin at 10000 and stay mutable; the other fields are fixed.
        this.connectTimeout = 10000
        this.readTimeout = 10000
        this.writeTimeout = 10000
    }

}
