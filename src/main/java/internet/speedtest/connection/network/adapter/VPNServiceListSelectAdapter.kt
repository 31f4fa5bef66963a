/*
 * Lists VPN server configurations with a tick on the selected one. submitData replaces the list
 * and setSelectedServerConfig changes the selection, and each triggers a full refresh.
 * onBindViewHolder shows remarks and config type and forwards taps to the listener.
 */
package internet.speedtest.connection.network.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratalia.virtuallibrary.bean.ServerConfig
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.databinding.ViewItemVpnSelectBinding

@SuppressLint("NotifyDataSetChanged")
class VPNServiceListSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var configs: List<ServerConfig>? = null
    private var selectedConfig: ServerConfig? = null
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemVpnDataServiceViewHolder(
            ViewItemVpnSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemVpnDataServiceViewHolder) {
            holder.binding.let {
                // configs!! is reached only when getItemCount is above 0, which requires configs
                // to be non-null.
                val config = configs!![position]

                // With no selection, every row shows as not selected.
                if (selectedConfig != null) {
                    // Selection is matched by remarks alone, so two configs with equal remarks
                    // both show the tick.
                    if (config.remarks == selectedConfig!!.remarks ) {
                        it.selectImg.setImageResource(R.drawable.ic_select_blue)
                    } else {
                        it.selectImg.setImageResource(R.drawable.ic_not_select_blue)
                    }
                } else {
                    it.selectImg.setImageResource(R.drawable.ic_not_select_blue)
                }

                it.nameText.text = config.remarks
                it.typeText.text = config.configType.name
                // The tap reports the ServerConfig captured at bind time.
                it.cardView.setOnClickListener { clickListener?.onItemClick(config) }
                it.executePendingBindings()
            }
        }
    }

    override fun getItemCount() = configs?.size ?: 0


    /**
     * Replaces the whole list and redraws every row.
     */
    fun submitData(info: List<ServerConfig>) {
        this.configs = info
        notifyDataSetChanged()
    }

    /**
     * A null selection clears the tick from every row on the redraw.
     */
    fun setSelectedServerConfig(selectedServer: ServerConfig?) {
        this.selectedConfig = selectedServer
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: ItemClickListener?) {
        this.clickListener = listener
    }

}
