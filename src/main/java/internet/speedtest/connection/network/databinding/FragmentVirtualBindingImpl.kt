/*
 * Binds a VirtualFragment UI-state object and a click handler to the views of this fragment
 * layout. The setters and field-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and re-reads only the State
 * values whose masks match. It re-registers them in observer slots 0 to 3, so their later changes
 * come back through onFieldChange, and writes visibility, text, ripple state, rotation and click
 * listeners. The rotation animator is the only view state kept between passes; unbind cancels it.
 */
package internet.speedtest.connection.network.databinding

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.SparseIntArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.vallelia.base.ClickableView
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment
import internet.speedtest.connection.network.ui.view.CircularRippleFillButton
import lib.ViewBindings

open class FragmentVirtualBindingImpl : FragmentVirtualBinding {
    // Each bit marks a binding that executeBindings still has to run.
    private var dirtyFlags: Long
    private val rotatingImage: ImageView
    private val rippleButton: CircularRippleFillButton
    // The running rotation, kept so that a later pass neither starts a second one nor leaves it
    // running once readyVisible turns false.
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * mapBindings fills a 16-slot array. viewIndexMap places six views found by id at slots 10 to
     * 15, and the private constructor reads only slots 0 to 9.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 16, null, viewIndexMap),
    )

    private constructor(
        component: DataBindingComponent?,
        view: View,
        values: Array<Any>,
    ) : super(component, view, values[3] as RelativeLayout, values[4] as RelativeLayout, values[8] as RelativeLayout, values[9] as TextView, values[1] as RelativeLayout, values[2] as RelativeLayout, values[7] as ImageView) {
        // This -1 is replaced by invalidateAll at the end of the constructor. All the fields are
        // assigned before that call, so the first pass can use them.
        dirtyFlags = -1L
        connectLayout.setTag(null)
        (values[0] as ConstraintLayout).setTag(null)
        rippleButton = values[5] as CircularRippleFillButton
        rippleButton.setTag(null)
        rotatingImage = values[6] as ImageView
        rotatingImage.setTag(null)
        disconnectLayout.setTag(null)
        serverLayout.setTag(null)
        statusText.setTag(null)
        vpnLayout.setTag(null)
        ipLayout.setTag(null)
        vpnIcon.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun unbind() {
        super.unbind()
        // No pass runs after unbind, so a rotation still running would hold the view.
        rotateAnimator?.cancel()
    }

    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 64 is in every mask in executeBindings (97, 98,
            // 100, 104 and 80), so the next pass re-reads every State and rewrites every view.
            dirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Only the click and uiStates ids are handled; any other id returns false. Click sets bit 16,
     * which only mask 80 reads, so a new handler rebinds just the three click listeners.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            BR.click -> {
                this.viewModel = value as ClickableView?
                synchronized(this) { dirtyFlags = dirtyFlags or 16L }
                notifyPropertyChanged(BR.click)
                super.requestRebind()
                true
            }
            BR.uiStates -> {
                this.setUiStates(value as VirtualFragment.VirtualFragmentUIStates?)
                true
            }
            else -> false
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int,
    ): Boolean {
        // Slots 0 to 3 match the updateRegistration indices in executeBindings: isEnable,
        // showPrompt, vpnServiceStatus and vpnServiceName. These mark bits 1, 2, 4 and 8. A
        // fieldId other than BR._all returns false and marks nothing.
        return when (localFieldId) {
            0 -> {
                onChangeUiStatesStartEnabled(fieldId)
            }
            1 -> {
                onChangeUiStatesReadyVisible(fieldId)
            }
            2 -> {
                onChangeUiStatesVpnRunning(fieldId)
            }
            3 -> {
                if (fieldId == BR._all) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    fun onChangeUiStatesStartEnabled(
        fieldId: Int,
    ): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                true
            }
            else -> {
                false
            }
        }
    }

    fun onChangeUiStatesReadyVisible(
        fieldId: Int,
    ): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                true
            }
            else -> {
                false
            }
        }
    }

    fun onChangeUiStatesVpnRunning(
        fieldId: Int,
    ): Boolean {
        return when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Bit 32 is in all four State masks (97, 98, 100, 104), so a new uiStates object re-reads and
     * re-registers all four States. It is missing from mask 80, so the click listeners are left as
     * they are.
     */
    fun setUiStates(uiStates: VirtualFragment.VirtualFragmentUIStates?) {
        this.uiStates = uiStates
        synchronized(this) { dirtyFlags = dirtyFlags or 32L }
        notifyPropertyChanged(BR.uiStates)
        super.requestRebind()
    }

    override fun executeBindings() {
        var currentFlags: Long
        var startEnabled = false
        var readyVisible = false
        var vpnRunning = false
        var remarks: String? = null

        // The flags are copied and zeroed in one locked step. A State change that arrives while
        // this pass runs sets fresh bits, which a later pass picks up.
        synchronized(this) {
            currentFlags = dirtyFlags
            dirtyFlags = 0L
        }

        val vm: ClickableView? = viewModel
        val states: VirtualFragment.VirtualFragmentUIStates? = uiStates

        // startEnabled
        if ((currentFlags and 97L) != 0L) {
            val ref = states?.isEnable
            updateRegistration(0, ref)
            // safeUnbox turns a null State or a null value into false. With uiStates null,
            // vpnLayout is therefore bound with false.
            startEnabled = ViewDataBinding.safeUnbox(ref?.get())
        }
        // readyVisible
        if ((currentFlags and 98L) != 0L) {
            val ref = states?.showPrompt
            updateRegistration(1, ref)
            readyVisible = ViewDataBinding.safeUnbox(ref?.get())
        }
        // vpnRunning
        if ((currentFlags and 100L) != 0L) {
            val ref = states?.vpnServiceStatus
            updateRegistration(2, ref)
            vpnRunning = ViewDataBinding.safeUnbox(ref?.get())
        }
        // remarks
        if ((currentFlags and 104L) != 0L) {
            val ref = states?.vpnServiceName
            updateRegistration(3, ref)
            remarks = ref?.get()
        }

        // Example: if only bit 8 is set (the service name changed), 104 matches and 80 does not,
        // so only statusText is rewritten. Click is null in that case, and the listener block is
        // skipped, so the null is never applied.
        val click = if ((currentFlags and 80L) != 0L) vm else null

        // vpnRunning visibility (connectLayout)
        if ((currentFlags and 100L) != 0L) {
            // Mask 100 is 64 | 32 | 4: a full invalidate, a new uiStates, or a change to
            // vpnServiceStatus.
            ViewBindings.visibleOrGone(connectLayout, vpnRunning)
        }

        // readyVisible: ripple + rotate + disconnect layout visibility
        if ((currentFlags and 98L) != 0L) {
            // The ripple state follows readyVisible on every pass that matches mask 98. The
            // animator is created only when no rotation is held, so repeated true values leave a
            // single rotation running.
            rippleButton.setRippleState(readyVisible)
            if (readyVisible) {
                // An ObjectAnimator is started on the first pass where readyVisible is true. It
                // turns the view one full rotation every 4 s and repeats until cancelled.
                if (rotateAnimator == null) {
                    val anim = ObjectAnimator.ofFloat(rotatingImage, "rotation", 0f, 360f)
                    anim.repeatCount = ValueAnimator.INFINITE
                    anim.duration = 4000L
                    anim.interpolator = LinearInterpolator()
                    anim.start()
                    rotateAnimator = anim
                }
            } else {
                // clearAnimation affects only view animations set with setAnimation; the
                // ObjectAnimator started above is cancelled through its reference.
                rotateAnimator?.cancel()
                rotateAnimator = null
                rotatingImage.clearAnimation()
            }
            // disconnectLayout is bound with visibleOrInvisible, while connectLayout and vpnLayout
            // are bound with visibleOrGone.
            ViewBindings.visibleOrInvisible(disconnectLayout, readyVisible)
        }

        // click listeners
        if ((currentFlags and 80L) != 0L) {
            serverLayout.setOnClickListener(click)
            ipLayout.setOnClickListener(click)
            vpnIcon.setOnClickListener(click)
        }

        // remarks text
        if ((currentFlags and 104L) != 0L) {
            TextViewBindingAdapter.setText(statusText, remarks)
        }

        // startEnabled visibility (vpnLayout)
        if ((currentFlags and 97L) != 0L) {
            ViewBindings.visibleOrGone(vpnLayout, startEnabled)
        }
    }

    companion object {
        /**
         * These ids have no binding expressions. Mapping them to slots 10 to 15 lets mapBindings
         * place them in the array, and this class never reads those slots.
         */
        private val viewIndexMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.bot_layout, 15)
            put(R.id.appbar, 10)
            put(R.id.toolbar, 11)
            put(R.id.title, 12)
            put(R.id.imageViewLocation, 13)
            put(R.id.imageViewChange, 14)
        }
    }
}
