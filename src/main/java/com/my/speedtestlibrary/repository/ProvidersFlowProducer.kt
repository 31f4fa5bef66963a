package com.my.speedtestlibrary.repository

import com.my.speedtestlibrary.models.STProvider
import kotlinx.coroutines.flow.FlowCollector

class ProvidersFlowProducer(private val repository: ProviderRepository) {
    suspend fun produce(collector: FlowCollector<List<STProvider>>) {
        // Emits the whole list once; an empty list is still emitted, and failures propagate
        // uncaught.
        val result = repository.apiService.fetchProviders()
        collector.emit(result)
    }

}
