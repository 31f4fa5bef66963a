package internet.speedtest.connection.network.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.TaskUtils
import internet.speedtest.connection.network.databinding.ViewItemHistoryBinding
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.utils.DateFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.p1_2

/**
 *  历史记录列表适配器
 * @property clickListener ItemSelectionListener?
 *
 */
class HistoryListAdapter : PagingDataAdapter<History, RecyclerView.ViewHolder>(DataDayDiffCallback()) {

    private var clickListener: ItemSelectionListener? = null

    /**
     * This scope is never cancelled by the adapter, so its lifetime is the adapter's own.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default) // 协程作用域

    // 数据提交任务
    var job: p1_2? = null

    /**
     * Number of decimal places used for both speed columns. It applies on the next bind and does
     * not refresh rows already shown.
     */
    private var speedDecimals = 0
    fun setSpeedDecimals(decimals: Int) {
        speedDecimals = decimals
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ViewItemHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ItemDataHistoryViewHolder(binding)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemDataHistoryViewHolder -> {
                // Paging can return null for placeholder positions, and those rows are left
                // unbound.
                if (getItem(position) != null) {
                    val item = getItem(position)!!
                    holder.binding.also {
                        it.dateText.text = DateFormats.dateTimeFormat.format(item.date.time)
                        // 设置其他属性
                        it.pingText.text = DateFormats.timeFormat.format(item.date.time)
                        it.speedText.text = item.operator
                        it.distanceText.text = item.netType
                        it.timeText.text = TaskUtils.formatValue(item.dSpeed.toFloat(), speedDecimals)
                        it.jitterText.text = TaskUtils.formatValue(item.uSpeed.toFloat(), speedDecimals)

                        // 设置点击事件
                        it.cardView.setOnClickListener { clickListener?.onItemClick(item) }

                        // 执行绑定
                        it.executePendingBindings()
                    }
                }
            }
        }
    }



    override fun getItemViewType(position: Int) = 0

    fun setOnClickListener(listener: ItemSelectionListener?) {
        this.clickListener = listener
    }

    /**
     * Item identity uses equals on the whole History, while content equality compares only uuid.
     */
    class DataDayDiffCallback : DiffUtil.ItemCallback<History>() {
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.uuid == newItem.uuid
        }
    }


}
