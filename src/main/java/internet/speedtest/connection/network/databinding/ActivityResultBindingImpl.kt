/*
 * Binds the result screen to a ResultActivity.ResultUIStates object and a ClickableView handler.
 * Sixteen observables of the state are watched under registration ids 0 to 15, and each id owns
 * bit (1 shl id) of mDirtyFlags. Bit 0x10000 marks a new uiStates, 0x20000 a new handler and
 * 0x40000 a full rebind. Setters and change handlers only set bits under a lock, and
 * executeBindings takes a snapshot of the bits, clears them, re-reads the fields whose bits are
 * set and writes them into the text views, back image, click listeners and gauge. The constructor
 * ends with invalidateAll, so the first pass writes everything.
 */
package internet.speedtest.connection.network.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import lib.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.vallelia.base.ClickableView
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.bean.TTInfo
import internet.speedtest.connection.network.ui.result.ResultActivity
import internet.speedtest.connection.network.ui.view.TTView

/**
 * Slots 0 to 2 and 8 to 18 of the mapped array go to the superclass, slots 3 to 7 become the text
 * view fields below, and slots 19 to 31 are only type checked in init.
 */
class ActivityResultBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityResultBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView?,
    bindings[0] as ConstraintLayout?,
    bindings[9] as TextView?,
    bindings[10] as TextView?,
    bindings[8] as TextView?,
    bindings[15] as TextView?,
    bindings[14] as TextView?,
    bindings[11] as TextView?,
    bindings[12] as TextView?,
    bindings[13] as TextView?,
    bindings[2] as ImageView?,
    bindings[17] as TextView?,
    bindings[16] as TextView?,
    bindings[18] as TTView?
) {
    /**
     * Starts with every bit set, but init's call to invalidateAll replaces it with 0x40000 before
     * any bind takes place.
     */
    @JvmField
    var mDirtyFlags: Long = -0x1

    /**
     * Set from uiStates.serverLocation.
     */
    @JvmField
    val firstTextView: TextView

    /**
     * Set from uiStates.downloadSpeed.
     */
    @JvmField
    val secondTextView: TextView

    /**
     * Set from uiStates.unitLabel, together with fifthTextView.
     */
    @JvmField
    val thirdTextView: TextView

    /**
     * Set from uiStates.uploadSpeed.
     */
    @JvmField
    val fourthTextView: TextView

    /**
     * Set from uiStates.unitLabel under the same mask as thirdTextView.
     */
    @JvmField
    val fifthTextView: TextView

    /**
     * mapBindings fills a 32-slot array, and views whose ids appear in sViewsWithIds land in slots
     * 19 to 31.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds)
    )

    /**
     * This block runs after mDirtyFlags has been initialized, because property initializers and
     * init blocks run in declaration order; the five val text view fields must also get their
     * values here.
     */
    init {
        // type checks on views the binding does not keep
        bindings[19] as AppBarLayout?
        bindings[20] as Toolbar?
        bindings[23] as LinearLayout?
        bindings[25] as LinearLayout?
        bindings[26] as LinearLayout?
        bindings[31] as TextView?
        bindings[30] as TextView?
        bindings[27] as TextView?
        bindings[28] as TextView?
        bindings[29] as TextView?
        bindings[21] as TextView?
        bindings[22] as LinearLayout?
        bindings[24] as LinearLayout?
        backImage.setTag(null)
        rootLayout.setTag(null)
        resultText.setTag(null)
        speedText.setTag(null)
        firstTextView = bindings[3] as TextView
        firstTextView.setTag(null)
        secondTextView = bindings[4] as TextView
        secondTextView.setTag(null)
        thirdTextView = bindings[5] as TextView
        thirdTextView.setTag(null)
        fourthTextView = bindings[6] as TextView
        fourthTextView.setTag(null)
        fifthTextView = bindings[7] as TextView
        fifthTextView.setTag(null)
        pingText.setTag(null)
        jitterText.setTag(null)
        downloadText.setTag(null)
        uploadText.setTag(null)
        ispText.setTag(null)
        serverText.setTag(null)
        shareImage.setTag(null)
        timeText.setTag(null)
        dateText.setTag(null)
        gaugeView.setTag(null)
        // After every bound view's tag is cleared, the root is tagged with this binding and the
        // first full bind is requested.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only 0x40000 is needed, because every read and apply mask in executeBindings includes that
     * bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L
        }
        requestRebind()
    }

    /**
     * True while any bit recorded since the last executeBindings remains set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Unknown ids return false. A new uiStates sets 0x10000, which is part of every field mask, so
     * the next pass re-reads every observed field and re-registers against the new object's
     * fields.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.click == variableId) {
            setClickHandler(variable as ClickableView?)
        } else if (BR.uiStates == variableId) {
            uiStates = variable as ResultActivity.ResultUIStates?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            notifyPropertyChanged(BR.uiStates)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * The handler is stored in viewModel before the flag is set. Bit 0x20000 reaches only the
     * 0x60000 branch, which reattaches the click listeners and leaves the text untouched.
     */
    fun setClickHandler(clickHandler: ClickableView?) {
        this.viewModel = clickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * localFieldId matches the id given to updateRegistration in executeBindings, and each case
     * sets bit 1 shl localFieldId; for example, 6 (ping) sets 0x40. Unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeUiStatesOperator(fieldId)
            }
            1 -> {
                return onChangeUiStatesDate(fieldId)
            }
            2 -> {
                return onChangeUiStatesServerLocation(fieldId)
            }
            3 -> {
                return onChangeUiStatesNetType(fieldId)
            }
            4 -> {
                return onChangeUiStatesUploadSpeed(fieldId)
            }
            5 -> {
                return onChangeUiStatesLoss(fieldId)
            }
            6 -> {
                return onChangeUiStatesPing(fieldId)
            }
            7 -> {
                return onChangeUiStatesServerName(fieldId)
            }
            8 -> {
                return onChangeUiStatesAdConfig(fieldId)
            }
            9 -> {
                return onChangeUiStatesNavIcon(fieldId)
            }
            10 -> {
                return onChangeUiStatesAdConfigField(fieldId)
            }
            11 -> {
                return onChangeUiStatesUnitLabel(fieldId)
            }
            12 -> {
                return onChangeUiStatesIpAddress(fieldId)
            }
            13 -> {
                return onChangeUiStatesIsNewResult(fieldId)
            }
            14 -> {
                return onChangeUiStatesDownloadSpeed(fieldId)
            }
            15 -> {
                return onChangeUiStatesJitter(fieldId)
            }
        }
        return false
    }

    /**
     * Like every handler below, this one reacts only to BR._all, the id sent when the whole
     * observable changes, and then reports that a rebind is needed. Any other fieldId leaves the
     * flags alone and returns false.
     */
    fun onChangeUiStatesOperator(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesDate(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesServerLocation(
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesNetType(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesUploadSpeed(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesLoss(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesPing(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesServerName(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 is set when the TTInfo object registered under id 8 reports a change of its own.
     * This is separate from the field that holds the object, which uses bit 0x400.
     */
    fun onChangeUiStatesAdConfig(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesNavIcon(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesAdConfigField(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesUnitLabel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesIpAddress(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesIsNewResult(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesDownloadSpeed(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeUiStatesJitter(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * Locals default to null, 0 or false, but each one is applied to a view only under the same
     * mask that read it, so a value that was not read never blanks a view.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var uiStatesOperator: String? = null
        var uiStatesDate: String? = null
        var uiStatesServerLocation: String? = null
        var uiStatesNetType: String? = null
        var uiStatesUploadSpeed: String? = null
        var uiStatesLoss: String? = null
        var uiStatesPing: String? = null
        var uiStatesServerName: String? = null
        var uiStatesAdConfig: TTInfo? = null
        var safeUiStatesNavIcon = 0
        var safeUiStatesIsNewResult = false
        var uiStatesUnitLabel: String? = null
        var uiStatesIpAddress: String? = null
        var uiStatesDownloadSpeed: String? = null
        var uiStatesJitter: String? = null
        // The flags are copied and zeroed in one locked step, so a change arriving mid-bind sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val uiStates = this.uiStates
        val clickHandler = viewModel

        // 0x5ffff is all sixteen field bits plus 0x10000 and 0x40000, and each read mask is one
        // field bit ORed with 0x50000. Example: a ping change sets 0x40, and 0x40 and 0x50040 is
        // nonzero, so only ping is re-read and only pingText is set.
        if (dirtyFlags and (0x5ffff.toLong()) != 0L) {
            if (dirtyFlags and (0x50001.toLong()) != 0L) {
                val operatorField: ObservableField<*>? = uiStates?.operator
                // updateRegistration moves the listener to the field of the current uiStates. When
                // uiStates is null it registers null, stops watching, and the view is later given
                // a null value.
                updateRegistration(0, operatorField)
                uiStatesOperator = operatorField?.get() as String?
            }
            if (dirtyFlags and (0x50002.toLong()) != 0L) {
                val dateField: ObservableField<*>? = uiStates?.date
                updateRegistration(1, dateField)
                uiStatesDate = dateField?.get() as String?
            }
            if (dirtyFlags and (0x50004.toLong()) != 0L) {
                val serverLocationField: ObservableField<*>? = uiStates?.serverLocation
                updateRegistration(2, serverLocationField)
                uiStatesServerLocation = serverLocationField?.get() as String?
            }
            if (dirtyFlags and (0x50008.toLong()) != 0L) {
                val netTypeField: ObservableField<*>? = uiStates?.netType
                updateRegistration(3, netTypeField)
                uiStatesNetType = netTypeField?.get() as String?
            }
            if (dirtyFlags and (0x50010.toLong()) != 0L) {
                val uploadSpeedField: ObservableField<*>? = uiStates?.uploadSpeed
                updateRegistration(4, uploadSpeedField)
                uiStatesUploadSpeed = uploadSpeedField?.get() as String?
            }
            if (dirtyFlags and (0x50020.toLong()) != 0L) {
                val lossField: ObservableField<*>? = uiStates?.loss
                updateRegistration(5, lossField)
                uiStatesLoss = lossField?.get() as String?
            }
            if (dirtyFlags and (0x50040.toLong()) != 0L) {
                val pingField: ObservableField<*>? = uiStates?.ping
                updateRegistration(6, pingField)
                uiStatesPing = pingField?.get() as String?
            }
            if (dirtyFlags and (0x50080.toLong()) != 0L) {
                val serverNameField: ObservableField<*>? = uiStates?.serverName
                updateRegistration(7, serverNameField)
                uiStatesServerName = serverNameField?.get() as String?
            }
            if (dirtyFlags and (0x50200.toLong()) != 0L) {
                val navIconField: ObservableField<*>? = uiStates?.navIcon
                updateRegistration(9, navIconField)
                // A null icon unboxes to 0, and that 0 is then passed to setImageResource.
                safeUiStatesNavIcon = ViewDataBinding.safeUnbox(navIconField?.get() as Int?)
            }
            // 0x50500 combines bit 0x400 (the field now holds a different object) with bit 0x100
            // (the held TTInfo changed). The object is registered as well, under id 8, so its own
            // notifications reach onChangeUiStatesAdConfig.
            if (dirtyFlags and (0x50500.toLong()) != 0L) {
                val adConfigField: ObservableField<*>? = uiStates?.adConfig
                updateRegistration(10, adConfigField)
                uiStatesAdConfig = adConfigField?.get() as TTInfo?
                updateRegistration(8, uiStatesAdConfig)
            }
            if (dirtyFlags and (0x50800.toLong()) != 0L) {
                val unitLabelField: ObservableField<*>? = uiStates?.unitLabel
                updateRegistration(11, unitLabelField)
                uiStatesUnitLabel = unitLabelField?.get() as String?
            }
            if (dirtyFlags and (0x51000.toLong()) != 0L) {
                val ipAddressField: ObservableField<*>? = uiStates?.ipAddress
                updateRegistration(12, ipAddressField)
                uiStatesIpAddress = ipAddressField?.get() as String?
            }
            if (dirtyFlags and (0x52000.toLong()) != 0L) {
                val isNewResultField: ObservableField<*>? = uiStates?.isNewResult
                updateRegistration(13, isNewResultField)
                // A null flag, or a null uiStates, unboxes to false.
                safeUiStatesIsNewResult = ViewDataBinding.safeUnbox(isNewResultField?.get() as Boolean?)
            }
            if (dirtyFlags and (0x54000.toLong()) != 0L) {
                val downloadSpeedField: ObservableField<*>? = uiStates?.downloadSpeed
                updateRegistration(14, downloadSpeedField)
                uiStatesDownloadSpeed = downloadSpeedField?.get() as String?
            }
            if (dirtyFlags and (0x58000.toLong()) != 0L) {
                val jitterField: ObservableField<*>? = uiStates?.jitter
                updateRegistration(15, jitterField)
                uiStatesJitter = jitterField?.get() as String?
            }
        }
        // Assigning the handler to a View.OnClickListener variable relies on ClickableView being
        // one. A null handler leaves listener null, and the block below then clears the click
        // listeners.
        var listener: View.OnClickListener? = null
        if (dirtyFlags and (0x60000.toLong()) != 0L) {
            if (clickHandler != null) {
                listener = clickHandler
            }
        }
        if (dirtyFlags and (0x50200.toLong()) != 0L) {
            backImage.setImageResource(safeUiStatesNavIcon)
        }
        // All four views get the same listener and are set or cleared together whenever a new
        // handler or a full rebind is flagged.
        if (dirtyFlags and (0x60000.toLong()) != 0L) {
            this.backImage.setOnClickListener(listener)
            this.shareImage.setOnClickListener(listener)
            this.timeText.setOnClickListener(listener)
            this.dateText.setOnClickListener(listener)
        }
        // Each text view below is written from one field under the same mask that read it, so a
        // change to one field touches only its own view.
        if (dirtyFlags and (0x58000.toLong()) != 0L) {
            TextViewBindingAdapter.setText(resultText, uiStatesJitter)
        }
        if (dirtyFlags and (0x50020.toLong()) != 0L) {
            TextViewBindingAdapter.setText(speedText, uiStatesLoss)
        }
        if (dirtyFlags and (0x50004.toLong()) != 0L) {
            TextViewBindingAdapter.setText(firstTextView, uiStatesServerLocation)
        }
        if (dirtyFlags and (0x54000.toLong()) != 0L) {
            TextViewBindingAdapter.setText(secondTextView, uiStatesDownloadSpeed)
        }
        // unitLabel feeds two views under one mask, so both always show the same value.
        if (dirtyFlags and (0x50800.toLong()) != 0L) {
            TextViewBindingAdapter.setText(thirdTextView, uiStatesUnitLabel)
            TextViewBindingAdapter.setText(fifthTextView, uiStatesUnitLabel)
        }
        if (dirtyFlags and (0x50010.toLong()) != 0L) {
            TextViewBindingAdapter.setText(fourthTextView, uiStatesUploadSpeed)
        }
        if (dirtyFlags and (0x50040.toLong()) != 0L) {
            TextViewBindingAdapter.setText(pingText, uiStatesPing)
        }
        if (dirtyFlags and (0x50002.toLong()) != 0L) {
            TextViewBindingAdapter.setText(jitterText, uiStatesDate)
        }
        if (dirtyFlags and (0x51000.toLong()) != 0L) {
            TextViewBindingAdapter.setText(downloadText, uiStatesIpAddress)
        }
        if (dirtyFlags and (0x50008.toLong()) != 0L) {
            TextViewBindingAdapter.setText(uploadText, uiStatesNetType)
        }
        if (dirtyFlags and (0x50001.toLong()) != 0L) {
            TextViewBindingAdapter.setText(ispText, uiStatesOperator)
        }
        if (dirtyFlags and (0x50080.toLong()) != 0L) {
            TextViewBindingAdapter.setText(serverText, uiStatesServerName)
        }
        if (dirtyFlags and (0x52000.toLong()) != 0L) {
            ViewBindings.bindFlag(
                timeText,
                safeUiStatesIsNewResult
            )
        }
        // setData receives null when uiStates or its adConfig field is null.
        if (dirtyFlags and (0x50500.toLong()) != 0L) {
            gaugeView.setData(uiStatesAdConfig)
        }
    }

    companion object {
        /**
         * Maps layout ids to slots 19 to 31 of the mapped array. These views are located by id,
         * type checked in init and not kept.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * The companion is initialized when the class is first used, so this table is filled
         * before any constructor hands it to mapBindings.
         */
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.appbar, 19)
            viewsWithIds.put(R.id.create_toolbar, 20)
            viewsWithIds.put(R.id.title, 21)
            viewsWithIds.put(R.id.top_layout, 22)
            viewsWithIds.put(R.id.d_layout, 23)
            viewsWithIds.put(R.id.u_layout, 24)
            viewsWithIds.put(R.id.ping_layout, 25)
            viewsWithIds.put(R.id.relativeLayout, 26)
            viewsWithIds.put(R.id.result_networking_title, 27)
            viewsWithIds.put(R.id.result_operator_title, 28)
            viewsWithIds.put(R.id.result_server_title, 29)
            viewsWithIds.put(R.id.result_ip_title, 30)
            viewsWithIds.put(R.id.result_date_title, 31)
            sViewsWithIds = viewsWithIds
        }
    }
}
