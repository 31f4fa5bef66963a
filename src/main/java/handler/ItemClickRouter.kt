package handler

import com.bratalia.virtuallibrary.bean.ServerConfig
import internet.speedtest.connection.network.adapter.ItemClickListener
import internet.speedtest.connection.network.ui.main.virtual.SelectVpnServiceDialogFragment

/**
 * List row clicks; kind 24 is a server row of SelectVpnServiceDialogFragment: the server is marked
 * as chosen and the dialog closes, handing it to VirtualFragment in onDismiss.
 */
class ItemClickRouter(private val target: Any, private val kind: Int) : ItemClickListener {
    override fun onItemClick(config: ServerConfig) {
        when (kind) {
            // Only kind 24 acts; any other kind ignores the click. With kind 24 the target must be
            // a SelectVpnServiceDialogFragment, or the cast throws.
            24 -> {
                val dialog = target as SelectVpnServiceDialogFragment
                dialog.selectedServer = config
                dialog.adapter?.setSelectedServerConfig(config)
                dialog.dismiss()
            }
        }
    }
}
