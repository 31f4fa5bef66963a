/*
 * Shows a full-screen dialog that lists server configurations in a vertical RecyclerView, with a
 * separate layout for the empty case, and passes the chosen server back when it closes.
 * onViewCreated connects the toolbar's navigation click and the adapter's item clicks to routers,
 * then stretches the dialog window to fill its parent. selectedServer is the shared state: if it
 * is set by the time the dialog is dismissed, onDismiss copies it into the fragment reached
 * through the dismiss listener. Dismissal also closes a still-showing AppDialog and cancels an
 * active TaskUtils job.
 */
package internet.speedtest.connection.network.ui.main.virtual

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.TaskUtils

import handler.ItemClickRouter

import com.zenvivel.rateus.ratingBar.ViewClickRouter
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratalia.virtuallibrary.bean.ServerConfig

import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.adapter.VPNServiceListSelectAdapter

import kotlin.text.AppDialog

class SelectVpnServiceDialogFragment : DialogFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var noDataLayout: LinearLayout


    /**
     * Created in onViewCreated, so it stays null until the view exists.
     */
    var adapter: VPNServiceListSelectAdapter? = null
    var serverList: List<ServerConfig>? = null
    /**
     * Read only in onDismiss; while it is null, dismissal leaves the caller's server and label
     * unchanged.
     */
    var selectedServer: ServerConfig? = null
    /**
     * Set through setOnDismissListener; onDismiss casts it to VirtualActionHandler to reach the
     * target fragment.
     */
    private var dismissListener: VirtualAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle)
        FirebaseAnalytics.getInstance(requireActivity().applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_select_vpn_service, container, false)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 关闭仍在显示的对话框
        val shownDialog = AppDialog.dialog
        // The shared reference is cleared after dismissing, so later checks do not find a dialog
        // that is already closed.
        if (shownDialog != null && shownDialog.isShowing) {
            AppDialog.dialog!!.dismiss()
            AppDialog.dialog = null
        }
        // 取消仍在运行的任务
        val job = TaskUtils.job
        if (job != null && job.isActive) {
            TaskUtils.job?.cancel(null)
        }

        val listener = dismissListener

        if (listener != null) {
            val handler = listener as VirtualActionHandler
            // Updates both serverConfig and the bound vpnServiceName state, so the on-screen label
            // matches the server that a later start will use.
            if (selectedServer != null) {
                handler.fragment.serverConfig = selectedServer
                val uiStates = handler.fragment.uiStates
                uiStates.vpnServiceName.set(handler.fragment.serverConfig!!.remarks)
            }
        }

    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationOnClickListener(ViewClickRouter(this, 5))

        // 初始化列表
        recyclerView = v.findViewById(R.id.data_recyclerView)!!
        noDataLayout = v.findViewById(R.id.no_found_data_linearLayout)!!
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        val adapter = VPNServiceListSelectAdapter()
        this.adapter = adapter
        adapter.setOnClickListener(ItemClickRouter(this, 24))
        recyclerView.adapter = adapter

        // 控制 DialogFragment 本身的布局尺寸（宽度和高度）
        val params = dialog!!.window!!.attributes
        // 设置宽度为屏幕宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置高度为屏幕高度
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置 Gravity
        params.gravity = Gravity.CENTER

        dialog!!.window!!.attributes = params
    }

    fun setOnDismissListener(listener: VirtualAction) {
        this.dismissListener = listener
    }

}
