package androidx.browser.trusted

import android.view.View
import com.bratalia.virtuallibrary.VirtualLibraryManager
import internet.speedtest.connection.network.ui.main.virtual.SelectVpnServiceDialogFragment
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment

/**
 * App runnable merged into this package by the shrinker; kind picks the job. Kind 11 fills the VPN
 * server dialog that VirtualFragment opened 300 ms before: the stored servers with the current
 * one marked, or the no-data view when there are none.
 */
class d(private val target: Any, private val arg: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val fragment = target as VirtualFragment
                val dialog = arg as SelectVpnServiceDialogFragment
                // The dialog may have been closed within the 300 ms.
                if (!dialog.isAdded) return
                val servers = VirtualLibraryManager.getInstance().getServerList(fragment.appContext)
                dialog.serverList = servers
                dialog.adapter?.submitData(servers)
                dialog.adapter?.setSelectedServerConfig(fragment.serverConfig)
                dialog.noDataLayout.visibility = if (servers.isEmpty()) View.VISIBLE else View.GONE
                dialog.recyclerView.visibility = if (servers.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
