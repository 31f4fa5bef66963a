/*
 * Flow block that fetches provider data through the repository's API service on each invocation
 * and emits the raw response once, without checking its status.
 */
package com.my.speedtestlibrary.repository

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ProviderFlowProducer(private val repository: ProviderRepository) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val result = repository.apiService.fetchProvider()
        collector.emit(result)
    }

}
