/*
 * Flow block that fetches public servers through the repository's API service on each invocation
 * and emits the raw response once; call exceptions are not caught.
 */
package com.my.speedtestlibrary.repository

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class PublicServersFlowProducer(private val repository: ProviderRepository) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val result = repository.apiService.fetchPublicServers()
        collector.emit(result)
    }

}
