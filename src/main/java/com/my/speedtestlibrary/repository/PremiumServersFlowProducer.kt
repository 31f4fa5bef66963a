/*
 * Serves as a suspend flow block: on each invocation it calls the repository's premium-server
 * fetch and passes the raw HTTP response to the collector.
 */
package com.my.speedtestlibrary.repository

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Implementing the function type directly lets an instance be passed wherever a flow builder block
 * is expected.
 */
class PremiumServersFlowProducer(private val repository: ProviderRepository) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // Emits the response once, whatever its status; failures propagate uncaught.
        val result = repository.apiService.fetchPremiumServers()
        collector.emit(result)
    }

}
