package com.my.speedtestlibrary.repository

import com.my.speedtestlibrary.models.TestResult
import kotlinx.coroutines.flow.FlowCollector

class ResultsFlowProducer(private val repository: ProviderRepository) {
    suspend fun produce(collector: FlowCollector<List<TestResult>>) {
        // Single emission per call; exceptions from the fetch are not caught here and end the
        // flow.
        val result = repository.apiService.fetchResults()
        collector.emit(result)
    }

}
