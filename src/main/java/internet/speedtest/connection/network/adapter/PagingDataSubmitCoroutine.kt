package internet.speedtest.connection.network.adapter

import androidx.paging.PagingData
import internet.speedtest.connection.network.model.entity.History

/**
 * 提交分页数据到 Adapter 的协程函数
 * @param adapter 历史记录列表适配器
 * @param data 分页数据
 */
suspend fun submitPagingData(adapter: HistoryListAdapter, data: PagingData<History>) {
    // Suspends for as long as this PagingData generation is active, so call it from a cancellable
    // scope.
    adapter.submitData(data)
}
