/*
 * Shows saved History rows in a paged RecyclerView with one view type. safeSubmitData feeds each
 * PagingData generation to the adapter on a background coroutine. onBindViewHolder formats the
 * date, time and both speeds in the current speedUnit and forwards card taps to the listener.
 * HistoryDiffCallback lets paging match rows by uuid.
 */
package internet.speedtest.connection.network.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.TaskUtils
import internet.speedtest.connection.network.databinding.ViewItemHistoryBinding
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.utils.DateFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  历史记录列表适配器
 * @property clickListener ItemSelectionListener?
 *
 */
class HistoryListAdapter : PagingDataAdapter<History, RecyclerView.ViewHolder>(HistoryDiffCallback()) {

    private var clickListener: ItemSelectionListener? = null

    /**
     * The scope is held for the adapter's lifetime and hosts each submit job.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default) // 协程作用域

    // 数据提交任务
    var job: Job? = null

    /**
     * The unit index (0 Mbps, 1 MB/s, 2 KB/s) both speed columns are shown in. It applies on the
     * next bind and does not refresh rows already shown.
     */
    private var speedUnit = 0
    fun setSpeedUnit(unit: Int) {
        speedUnit = unit
    }

    /**
     * Submits a new generation of pages, dropping the submission still running for the last one.
     */
    infix fun safeSubmitData(data: PagingData<History>) {
        // PagingDataAdapter.submitData suspends for as long as a generation is active, so the
        // previous job is cancelled before the new generation is submitted.
        job?.cancel()
        job = coroutineScope.launch { submitPagingData(this@HistoryListAdapter, data) }
    }

    /**
     * getItemViewType always returns 0, so the throwing branch is not reached by this adapter's
     * own types.
     */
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
                // Null items, such as paging placeholders, are left unbound.
                if (getItem(position) != null) {
                    val item = getItem(position)!!
                    holder.binding.also {
                        // The same timestamp is formatted twice: once as date-time and once as
                        // time only.
                        it.dateText.text = DateFormats.dateTimeFormat.format(item.date.time)
                        // 设置其他属性
                        it.timeText.text = DateFormats.timeFormat.format(item.date.time)
                        it.operatorText.text = item.operator
                        it.networkingNameText.text = item.netType
                        // Both speeds are converted to Float and formatted with the unit index set
                        // through setSpeedUnit.
                        it.dmText.text = TaskUtils.formatValue(item.dSpeed.toFloat(), speedUnit)
                        it.umText.text = TaskUtils.formatValue(item.uSpeed.toFloat(), speedUnit)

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
     * Item identity is the uuid, while content equality uses equals on the whole History.
     */
    class HistoryDiffCallback : DiffUtil.ItemCallback<History>() {
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem == newItem
        }
    }


}
