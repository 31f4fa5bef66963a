package internet.speedtest.connection.network.databinding

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.adapter.HistoryListAdapter
import internet.speedtest.connection.network.ui.main.history.HistoryFragment
import lib.ViewBindings

class FragmentHistoryBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: android.view.View,
    bindings: Array<Any>,
) : FragmentHistoryBinding(
    bindingComponent,
    root,
    bindings[1] as android.widget.ImageView,
    bindings[5] as androidx.recyclerview.widget.RecyclerView,
    bindings[6] as android.widget.LinearLayout,
    bindings[2] as android.widget.ImageView,
) {
    // Each bit marks a binding that executeBindings still has to run.
    private var dirtyFlags: Long = -1L
    private val downloadUnitText: TextView = bindings[3] as TextView
    private val uploadUnitText: TextView = bindings[4] as TextView

    init {
        shareImg.setTag(null)
        recyclerView.setTag(null)
        emptyLayout.setTag(null)
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        downloadUnitText.setTag(null)
        uploadUnitText.setTag(null)
        cleanImg.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        private val viewIndexMap = android.util.SparseIntArray().apply {
            put(R.id.appbar, 7)
            put(R.id.create_toolbar, 8)
            put(R.id.title, 9)
        }
    }

    constructor(
        view: View,
        bindingComponent: DataBindingComponent?,
    ) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexMap),
    )

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 is the bit reserved for a full invalidate. Every mask tested in executeBindings
            // includes it, so all bindings run on the next pass.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        BR.click -> {
            this.viewModel = value as ClickableView?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.click)
            super.requestRebind()
            true
        }
        // Setting uiStates marks bit 0x8, and the masks 0x29 and 0x2A both include it, so the
        // empty flag and the unit label are re-read together.
        BR.uiStates -> {
            setUiStates(value as HistoryFragment.HistoryFragmentUIStates?)
            true
        }
        BR.adapter -> {
            setHistoryAdapter(value as HistoryListAdapter?)
            true
        }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> {
            obj as State<*>?
            onChangeUiStatesIsEmpty(fieldId)
        }
        // Slot 1 is the unitLabel State registered in executeBindings. Only fieldId 0 (the whole
        // value) marks 0x2.
        1 -> {
            obj as State<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

    fun onChangeUiStatesIsEmpty(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun setUiStates(uiStates: HistoryFragment.HistoryFragmentUIStates?) {
        this.uiStates = uiStates
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.uiStates)
        super.requestRebind()
    }

    /**
     * Bit 0x10 is read only by the adapterChanged mask 0x30, so setting the adapter does not touch the
     * text or visibility bindings.
     */
    fun setHistoryAdapter(historyAdapter: HistoryListAdapter?) {
        this.historyAdapter = historyAdapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        val uiStates = this.uiStates
        val historyAdapter = this.historyAdapter

        var isEmpty = false
        var unitLabel: String? = null

        // 0x2B is the union of 0x29 and 0x2A: a new uiStates (0x8), a full invalidate (0x20), or a
        // change in either State field.
        if ((currentDirtyFlags and 0x2BL) != 0L) {
            if ((currentDirtyFlags and 0x29L) != 0L) {
                val isEmptyState = uiStates?.isEmpty
                // Registration slot 0 is the isEmpty State. A change to it comes back through
                // onFieldChange as localFieldId 0 and sets bit 0x1.
                updateRegistration(0, isEmptyState)
                // With a null uiStates or a null value, safeUnbox yields false, so emptyLayout is
                // then treated as not empty.
                isEmpty = ViewDataBinding.safeUnbox(isEmptyState?.get())
            }
            if ((currentDirtyFlags and 0x2AL) != 0L) {
                val unitLabelState = uiStates?.unitLabel
                updateRegistration(1, unitLabelState)
                unitLabel = unitLabelState?.get()
            }
        }

        // A new viewModel (0x4) or a full invalidate (0x20) rebinds both click listeners. When
        // neither bit is set, clickListener stays null and the listeners are left alone.
        val clickChanged = (currentDirtyFlags and 0x24L) != 0L
        val adapterChanged = (currentDirtyFlags and 0x30L) != 0L
        val clickListener = if (clickChanged) viewModel else null

        if (clickChanged) {
            shareImg.setOnClickListener(clickListener)
            cleanImg.setOnClickListener(clickListener)
        }

        // The adapter is attached once. Later adapter changes are ignored while the RecyclerView
        // already has both an adapter and a layout manager.
        if (adapterChanged && (recyclerView.adapter == null || recyclerView.layoutManager == null)) {
            val rv = recyclerView
            val adapter = historyAdapter
            // With a null adapter nothing is installed, and the next change to bit 0x10 or 0x20
            // tries again.
            if (adapter != null) {
                if (rv.layoutManager == null) {
                    rv.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
                }
                if (rv.layoutAnimation == null) {
                    val animationIn = AnimationSet(true)
                    // Each row starts 2.5 of its own heights below its place and slides up to its
                    // resting position.
                    val slideIn = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 2.5f,
                        Animation.RELATIVE_TO_SELF, 0f,
                    )
                    slideIn.duration = 500L
                    slideIn.interpolator = DecelerateInterpolator()
                    slideIn.startOffset = 0L
                    animationIn.addAnimation(slideIn)
                    animationIn.duration = 500L
                    val controller = LayoutAnimationController(animationIn)
                    // A delay of 0.1 staggers each row by 10% of 500 ms, so rows start 50 ms
                    // apart.
                    controller.delay = 0.1f
                    controller.order = LayoutAnimationController.ORDER_NORMAL
                    rv.layoutAnimation = controller
                }
                rv.adapter = adapter
                // The entrance animation runs only on the pass that attaches the adapter, because
                // this block is skipped afterwards.
                rv.scheduleLayoutAnimation()
            }
        }

        if ((currentDirtyFlags and 0x29L) != 0L) {
            // Bit 0x1 is the isEmpty field, 0x8 is a new uiStates and 0x20 is a full invalidate.
            ViewBindings.visibleOrInvisible(emptyLayout, isEmpty)
        }
        if ((currentDirtyFlags and 0x2AL) != 0L) {
            // Both text views show the same string; a null unitLabel is passed to setText as null.
            TextViewBindingAdapter.setText(downloadUnitText, unitLabel)
            TextViewBindingAdapter.setText(uploadUnitText, unitLabel)
        }
    }
}
