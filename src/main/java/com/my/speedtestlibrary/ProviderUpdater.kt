/*
 * Collects a flow in a mode chosen by kind. For kind 0 or 1 it parses a Retrofit response's XML
 * body and stores the client element's ip, isp, lat and lon as a new STProvider in the shared ref.
 * An HTTP failure stores null instead, and any other kind passes the value to a field of a holder
 * object.
 */
package com.my.speedtestlibrary

import com.my.speedtestlibrary.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import retrofit2.Response

class ProviderUpdater(private val provider: Any,val kind:Int): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(kind){
        0,1-> {
            val value = value as Response<*>
            @Suppress("UNCHECKED_CAST")
            val provider = this.provider as Ref.ObjectRef<STProvider?>

            if (value.isSuccessful) {

                val doc=Jsoup.parse((value.body() as ResponseBody).string(),Parser.xmlParser())
                val elements=doc.select("client")

                provider.element  = STProvider(
                    elements.attr("ip"),
                    elements.attr("isp"),
                    elements.attr("lat"),
                    elements.attr("lon"),
                    )

            } else {
                provider.element = null
            }
        }
        else -> (provider as com.google.firebase.sessions.g0_2).c.set(value as com.google.firebase.sessions.o_2)

        }
    }
}
