package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * The speed-test backend's three XML documents, each read as a raw body and parsed with jsoup.
 */
interface SpeedTestApi {
    // <client ip isp lat lon>: the caller's address and provider
    @GET("speedtest-config.php")
    suspend fun fetchProvider(): Response<ResponseBody>

    // <server url lat lon name sponsor host> entries of the public list
    @GET("speedtest-servers-static.php")
    suspend fun fetchPublicServers(): Response<ResponseBody>

    // the same <server> entries for the premium list
    @GET("speedtest-servers.php")
    suspend fun fetchPremiumServers(): Response<ResponseBody>
}
