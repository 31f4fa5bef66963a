/*
 * Collects flow values in one of two modes set by kind. For kind 0 or 1, a Retrofit response's XML
 * body is searched for server elements. ServerParser turns these into a list, which is paired with
 * the provider currently in the shared ref and sent to the listener's onServers. A failed response
 * or an empty result goes to onError instead. The secondary constructor fixes kind at 2 and stores
 * a context, its thread context elements and a wrapped downstream collector, which emit passes
 * with each value to c_2.b.
 */
package com.my.speedtestlibrary

import com.google.android.gms.internal.ads.SpeedRequestContext
import com.my.speedtestlibrary.models.STProvider
import com.my.speedtestlibrary.models.ServersResponse
import coroutinecontext.ThreadContexts
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import retrofit2.Response

/**
 * The three Any? slots hold different types in each mode and emit casts them back, so a kind that
 * does not match what was stored makes the cast fail.
 */
class ServersCollector private constructor(val kind: Int, val owner: Any?, val provider: Any?, val listener: Any?) : FlowCollector<Any?> {

    constructor(owner: ServerParser?, provider: Ref.ObjectRef<STProvider?>, listener: SpeedTestContext?, kind: Int) : this(kind, owner, provider, listener)

    // Emits each value to the downstream collector inside the given context
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        2,
        context,
        ThreadContexts.threadContextElements(context),
        kotlinx.coroutines.flow.internal.b0_2(downstream, null)
    )

    override suspend fun emit(value: Any?) {
        when(kind) {
            0, 1 -> {
                val response = value as Response<*>


                // Only a successful response is parsed; otherwise the listener receives the HTTP
                // status message.
                if (response.isSuccessful) {

                    val responseBody = response.body() as ResponseBody

                    val doc=Jsoup.parse(responseBody.string(),Parser.xmlParser())
                    val elements=doc.getElementsByTag("server")
                    if(elements.isNotEmpty()) {
                            @Suppress("UNCHECKED_CAST")
                            val provider = this.provider as Ref.ObjectRef<STProvider?>
                            // provider.element is read as each response arrives and may be null;
                            // it goes unchanged to both the parser and the ServersResponse.
                            val servers=(owner as ServerParser).parseServers(elements,provider.element)
                            val serversResponse = ServersResponse(provider.element, servers)

                            (listener as SpeedRequestContext).onServers(serversResponse)

                    }else{
                        (listener as SpeedRequestContext).onError("No servers found")
                    }
                } else {
                    (listener as SpeedRequestContext).onError(response.message().toString())
                }
            }
            else -> kotlinx.coroutines.flow.internal.c_2.b(
                owner as CoroutineContext,
                value,
                provider,
                listener as kotlinx.coroutines.flow.internal.b0_2
            )
        }
    }
}
