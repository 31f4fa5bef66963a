/*
 * Shows a full-screen dialog where the user can search servers by name or sponsor, pick one from a
 * list, or choose automatic selection. The caller fills the public fields `servers` and `provider`
 * and registers a listener. Each search runs `filterServers`, which rebuilds `filteredServers` and
 * passes it to the adapter together with the current selection and the provider's coordinates.
 * When the dialog closes, `onDismiss` dismisses any open `AppDialog`, cancels a running
 * `TaskUtils.job`, and then reports `selectedServer` to the listener.
 */
package internet.speedtest.connection.network.ui.search

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.TaskUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.my.speedtestlibrary.models.STProvider
import com.my.speedtestlibrary.models.STServer

import searchdialog.OnServerChangedListener
import searchdialog.ServerItemClickListener

import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.adapter.ServiceListSelectAdapter

import kotlin.text.AppDialog

class ServiceSelectDialogFragment : DialogFragment() {
    /**
     * Receives `selectedServer` in `onDismiss`. It is set through `setOnDismissListener` or
     * assigned directly.
     */
    var dismissListener: OnServerChangedListener? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var provider: STProvider? = null
    var selectedServer: STServer? = null
    /**
     * Source list for searches, which `filterServers` never modifies. If it is null or empty,
     * every search finds no matches.
     */
    var servers: ArrayList<STServer>? = null
    var adapter: ServiceListSelectAdapter? = null
    lateinit var recyclerView: RecyclerView
    lateinit var autoLinearLayout: LinearLayout
    lateinit var autoSelectImg: ImageView
    lateinit var cancelImg: ImageView
    lateinit var editText: EditText
    lateinit var searchText: TextView
    lateinit var noFoundDataLinearLayout: LinearLayout
    /**
     * Set to true only by the auto-select click. Nothing in this class reads it.
     */
    var isAutoSelected = false

    fun setOnDismissListener(listener: OnServerChangedListener) {
        this.dismissListener = listener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // `setStyle` has to run before the dialog is created, so it belongs in `onCreate` and not
        // in `onViewCreated`.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle)
        firebaseAnalytics =
            FirebaseAnalytics.getInstance(requireActivity().applicationContext)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        return layoutInflater.inflate(
            R.layout.fragment_dialog_service_select,
            viewGroup,
            false
        )
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        AppDialog.dialog.let {
            if (it?.isShowing == true) {
                it.dismiss()
                AppDialog.dialog = null
            }
        }

        // Cancelling here stops a shared background job once the dialog goes away. An inactive or
        // null job is left untouched.
        if (TaskUtils.job != null && TaskUtils.job?.isActive == true) {
            TaskUtils.job?.cancel(null)
        }

        // The listener is called only when both it and `selectedServer` are non-null. So closing
        // after an auto-select, which clears `selectedServer`, makes no `onDataChanged` call.
        dismissListener?.let {
            selectedServer?.let(it::onDataChanged)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            dismiss()
        }

        recyclerView = view.findViewById(R.id.data_recyclerView)!!
        autoLinearLayout = view.findViewById(R.id.auto_select_layout)!!
        autoSelectImg = view.findViewById(R.id.auto_select_img)!!
        cancelImg = view.findViewById(R.id.cancel_img)!!
        editText = view.findViewById(R.id.edit)!!
        searchText = view.findViewById(R.id.search_text)!!
        noFoundDataLinearLayout = view.findViewById(R.id.no_found_data_linearLayout)!!

        // Only the keyboard's search action is handled: the keyboard is hidden and the list is
        // filtered. Returning false for any other action leaves it to the default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                false
            } else {
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                filterServers(editText.text.toString())
                true
            }
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
            } else {
                // Losing focus with an empty field calls `filterServers("")`. That clears the
                // matches and shows the no-data panel, while the adapter keeps its previous rows.
                if (editText.text.length <= 0) {
                    filterServers("")
                }
            }
        }

        searchText.setOnClickListener {
            filterServers(editText.text.toString())
        }
        cancelImg.setOnClickListener {
            // Clearing the text does not re-run the search. The list changes only on the next
            // search, or when focus is lost.
            editText.setText("")
        }
        autoLinearLayout.setOnClickListener {
            // If the auto layout is already selected, a click does nothing. Otherwise it chooses
            // auto mode and closes the dialog.
            if (it.isSelected) {

            } else {
                isAutoSelected = true
                selectedServer = null
                dismiss()
            }

        }

        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        val serviceListSelectAdapter = ServiceListSelectAdapter()
        adapter = serviceListSelectAdapter
        serviceListSelectAdapter.setOnClickListener(ServerItemClickListener(this))
        recyclerView.adapter = serviceListSelectAdapter


        // The dialog's window exists by `onViewCreated`. Its layout is set to fill the screen
        // here, which needs `dialog` to be non-null.
        val window = dialog!!.window
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = attributes
    }

    /**
     * A server matches when its name or its sponsor contains the text, ignoring case. For example,
     * "lon" matches a name of "London". Empty text skips the loop, so the result is empty.
     */
    fun filterServers(text: String) {
        filteredServers.clear()
        if (text.isNotEmpty() && !servers.isNullOrEmpty()) {
            for (server in servers!!) {
                if (server.name?.contains(text, true) == true ||
                    server.sponsor?.contains(text, true) == true
                ) {
                    filteredServers.add(server)
                }
            }
        }
        // Adapter data is replaced only when there are matches. With no matches, only the no-data
        // panel is shown, and the rows from the previous search stay in the adapter.
        if (filteredServers.isNotEmpty()) {
            noFoundDataLinearLayout.visibility = View.GONE
            adapter?.setSelectedServer(selectedServer)
            adapter?.userLatitude = provider?.lat
            adapter?.userLongitude = provider?.lon
            adapter?.servers = filteredServers
            adapter?.notifyDataSetChanged()
        } else {
            noFoundDataLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * This property is declared after the methods but is initialised when the object is
     * constructed, so `filterServers` can always use it.
     */
    val filteredServers = arrayListOf<STServer>()
}
