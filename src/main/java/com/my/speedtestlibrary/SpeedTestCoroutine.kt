/*
 * Loads the provider and a list of speed-test servers through a Retrofit API and hands them to the
 * parser and the listener. loadServers builds an OkHttp client and the API, wraps them in a
 * ProviderRepository, and then branches on the parser's testType. The public and default paths
 * first get the provider on the IO dispatcher and wait for it. They then collect the public server
 * flow through ServersCollector, using the shared provider reference. The premium path skips the
 * provider and collects the premium server flow instead. Each branch sends upstream flow
 * exceptions to its own handler, built from the listener.
 */
package com.my.speedtestlibrary

import api.SpeedTestApi
import com.vallelia.base.ServerResultCollector
import com.my.speedtestlibrary.models.STProvider
import com.my.speedtestlibrary.repository.PremiumServersFlowProducer
import com.my.speedtestlibrary.repository.ProviderRepository
import com.my.speedtestlibrary.repository.PublicServersFlowProducer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

suspend fun loadServers(parser: ServerParser, listener: SpeedTestContext) {
    parser.apply {

        // A new client and a new Retrofit instance are built on every call, and read, connect and
        // write each wait up to 30 s.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // The base URL comes from the speedtest.base.url system property, with a fallback default,
        // and Retrofit rejects a base URL that does not end in "/".
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("speedtest.base.url", "https://www.speedtest.net/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

        val apiInterface = retrofit.create(SpeedTestApi::class.java)

        val providerRepository = ProviderRepository(apiInterface)

        when (testType) {
            "public" -> {

                val providerRef = Ref.ObjectRef<STProvider?>()
                // Calling async and then await at once runs the fetch on the IO dispatcher while
                // this coroutine suspends. The returned value then overwrites whatever the fetch
                // put into providerRef.
                providerRef.element = CoroutineScope(Dispatchers.IO).async {
                    FetchProviderCoroutine(
                        providerRepository,
                        providerRef
                    ).invoke()
                }.await()

                flow(PublicServersFlowProducer(providerRepository))
                    .flowOn(Dispatchers.IO)
                    .catch(ErrorLogCoroutine(listener))
                    .collect(
                        ServersCollector(
                            parser,
                            providerRef,
                            listener,
                            0
                        )
                    )

            }

            "premium" -> {

                // No provider is fetched here, so the collector gets only the parser and the
                // listener.
                flow(PremiumServersFlowProducer(providerRepository))
                    .flowOn(Dispatchers.IO)
                    .catch(ErrorNotifyCoroutine(listener))
                    .collect(
                        ServerResultCollector(
                            parser,
                            listener,
                            2
                        )
                    )

            }
            else -> {

                val providerRef = Ref.ObjectRef<STProvider?>()
                // Same ordering as the public path: the provider is in providerRef before the
                // server list is collected.
                providerRef.element = CoroutineScope(Dispatchers.IO).async {
                    // Unlike the public path, this uses loadProvider and ErrorReportCoroutine, and
                    // it passes 1 instead of 0 to ServersCollector.
                    loadProvider(providerRepository, providerRef)
                }.await()

                flow(PublicServersFlowProducer(providerRepository))
                    .flowOn(Dispatchers.IO)
                    .catch(ErrorReportCoroutine(listener))
                    .collect(
                        ServersCollector(
                            parser,
                            providerRef,
                            listener,
                            1
                        )
                    )
            }
        }
    }
}
