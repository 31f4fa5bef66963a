package com.my.speedtestlibrary.repository

import com.my.speedtestlibrary.models.ServersResponse
import kotlinx.coroutines.flow.FlowCollector

class ServersFlowProducer(private val repository: ProviderRepository) {
    suspend fun produce(collector: FlowCollector<ServersResponse>) {
        // One fetch per call emits exactly one response; a thrown error propagates to the
        // collector's flow.
        val result = repository.apiService.fetchServers()
        collector.emit(result)
    }

}
