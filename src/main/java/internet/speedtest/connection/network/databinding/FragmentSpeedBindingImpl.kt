/*
 * Binds a speed-test screen's views to three inputs: a SpeedFragmentUIStates holder of observable
 * fields, a GaugeListener and a ClickableView presenter. One Long of dirty bits is the state
 * shared between the change callbacks and the bind pass. Setters and setVariable store a variable
 * and set its bit, onFieldChange turns a change from one of 29 registered observables into that
 * observable's bit, and invalidateAll replaces all bits with one full-refresh bit; each then asks
 * for a rebind. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers only the observables whose masks match, and pushes the values into text views,
 * visibility helpers, the gauge view and two line charts.
 */
package internet.speedtest.connection.network.databinding

import lib.ViewBindings
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.vallelia.base.ClickableView
import ui.animation.GaugeListener
import internet.speedtest.connection.network.BR
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.bean.TTInfo
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment
import internet.speedtest.connection.network.ui.view.CircularRippleButton
import internet.speedtest.connection.network.ui.view.SuperGaugeView
import internet.speedtest.connection.network.ui.view.TTView
import state.SpeedState

/**
 * Slots of the array built by mapBindings are cast to the base class's named views by fixed index,
 * so each index must match the slot the layout gives that view; a slot holding another type fails
 * with a ClassCastException at construction.
 */
class FragmentSpeedBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSpeedBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView?,
    bindings[11] as RelativeLayout?,
    bindings[18] as LineChart?,
    bindings[9] as TextView?,
    bindings[3] as TextView?,
    bindings[13] as LinearLayout?,
    bindings[5] as LinearLayout?,
    bindings[4] as TextView?,
    bindings[10] as SuperGaugeView?,
    bindings[22] as LinearLayout?,
    bindings[29] as LinearLayout?,
    bindings[15] as TextView?,
    bindings[2] as TextView?,
    bindings[35] as LinearLayout?,
    bindings[7] as RelativeLayout?,
    bindings[24] as LinearLayout?,
    bindings[17] as LinearLayout?,
    bindings[25] as LineChart?
) {

    /**
     * Bit layout: bits 0 to 28 (0x1 to 0x10000000) are local field ids 0 to 28 set through
     * onFieldChange, 0x20000000 is the gauge listener, 0x40000000 the UI states holder, 0x80000000
     * the presenter and 0x200000000 the full refresh from invalidateAll. Bits from 0x400000000 to
     * 0x20000000000 are only set on the local copy inside executeBindings. The starting -1 is
     * overwritten when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Visibility follows isPingDone, passed to visibleOrInvisible.
     */
    val mboundView12: TextView

    /**
     * Receives the ipText string.
     */
    val mboundView14: TextView

    /**
     * Given the current TTInfo through setData, null included.
     */
    val mboundView16: TTView

    /**
     * Visibility follows uploadStarted.
     */
    val mboundView19: LinearLayout

    /**
     * Receives uploadText.
     */
    val mboundView20: TextView

    /**
     * One of four text views, with mboundView23, mboundView28 and mboundView30, that all receive
     * unitLabel in the same step as the gauge text.
     */
    val mboundView21: TextView

    /**
     * Receives unitLabel.
     */
    val mboundView23: TextView

    /**
     * Visibility follows downloadStarted.
     */
    val mboundView26: LinearLayout

    /**
     * Receives downloadText.
     */
    val mboundView27: TextView

    /**
     * Receives unitLabel.
     */
    val mboundView28: TextView

    /**
     * Receives unitLabel.
     */
    val mboundView30: TextView

    /**
     * Gets the first placeholder flag, true only when showJitter and isPingDone are both false.
     */
    val mboundView31: TextView

    /**
     * First result block; its flag is showJitter or isPingDone.
     */
    val mboundView32: LinearLayout

    /**
     * Receives loadingText as the first result label.
     */
    val mboundView33: TextView

    /**
     * Receives jitterText as the first result value.
     */
    val mboundView34: TextView

    /**
     * Gets the second placeholder flag together with uploadLayout; true only when showLoss and
     * isPingDone are both false.
     */
    val mboundView36: TextView

    /**
     * Second result block; its flag is showLoss or isPingDone.
     */
    val mboundView37: RelativeLayout

    /**
     * Receives lossText.
     */
    val mboundView38: TextView

    /**
     * Receives locationTip.
     */
    val mboundView6: TextView

    /**
     * Ripple button whose start state follows isIdle, the same value that toggles rippleLayout.
     */
    val mboundView8: CircularRippleButton

    /**
     * mapBindings walks the inflated root and returns 49 slots; slots 39 to 48 come from the ids
     * in sViewsWithIds, and the lower slots hold the views read by index in the primary
     * constructor and in init.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds))

    init {

        // Each view this class writes to has its tag cleared once it has been taken from the slot
        // array. The mboundView vals have no initializer, so each must also be assigned in this
        // block before the constructor ends.
        backImage.tag = null

        topLayout.tag = null

        uploadChart.tag = null

        downloadText.tag = null

        uploadText.tag = null

        downloadLayout.tag = null

        uploadLayout.tag = null

        pingText.tag = null

        (bindings[0] as ConstraintLayout).tag = null

        // The cast is to a non-null type, so a slot that mapBindings left null fails here at
        // construction rather than later during a bind.
        mboundView12 = bindings[12] as TextView

        mboundView12.tag = null

        mboundView14 = bindings[14] as TextView

        mboundView14.tag = null

        mboundView16 = bindings[16] as TTView

        mboundView16.tag = null

        mboundView19 = bindings[19] as LinearLayout

        mboundView19.tag = null

        mboundView20 = bindings[20] as TextView

        mboundView20.tag = null

        mboundView21 = bindings[21] as TextView

        mboundView21.tag = null

        mboundView23 = bindings[23] as TextView

        mboundView23.tag = null

        mboundView26 = bindings[26] as LinearLayout

        mboundView26.tag = null

        mboundView27 = bindings[27] as TextView

        mboundView27.tag = null

        mboundView28 = bindings[28] as TextView

        mboundView28.tag = null

        mboundView30 = bindings[30] as TextView

        mboundView30.tag = null

        mboundView31 = bindings[31] as TextView

        mboundView31.tag = null

        mboundView32 = bindings[32] as LinearLayout

        mboundView32.tag = null

        mboundView33 = bindings[33] as TextView

        mboundView33.tag = null

        mboundView34 = bindings[34] as TextView

        mboundView34.tag = null

        mboundView36 = bindings[36] as TextView

        mboundView36.tag = null

        mboundView37 = bindings[37] as RelativeLayout

        mboundView37.tag = null

        mboundView38 = bindings[38] as TextView

        mboundView38.tag = null

        mboundView6 = bindings[6] as TextView

        mboundView6.tag = null

        mboundView8 = bindings[8] as CircularRippleButton

        mboundView8.tag = null

        gaugeView.tag = null

        uploadEmptyLayout.tag = null

        downloadEmptyLayout.tag = null

        actionText.tag = null

        headerText.tag = null

        actionLayout.tag = null

        rippleLayout.tag = null

        downloadChartLayout.tag = null

        uploadChartLayout.tag = null

        downloadChart.tag = null

        // Stores this binding on the root view's tag so it can be found from the root.
        setRootTag(root)

        // Sets only the full-refresh bit and schedules the first pass, which writes every view
        // using false, 0 and null while no UI states holder has been set.
        invalidateAll()

    }

    /**
     * Stores the click handler before setting bit 0x80000000, so the pass that bit triggers sees
     * the new value; the next executeBindings attaches it to backImage, downloadText, actionText
     * and actionLayout. The bit is set under the same lock that executeBindings uses to read and
     * clear the flags.
     */
    fun setPresenter(presenter: ClickableView?) {
        mPresenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000000L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * Sets 0x40000000, which is part of every field mask in executeBindings, so the next pass
     * re-reads every observable from the new holder and re-registers all local ids 0 to 28 against
     * it. The gauge listener and presenter are not rebound by this bit.
     */
    fun setUiStates(uiStates: SpeedFragment.SpeedFragmentUIStates?) {
        mUiStates = uiStates
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000000L
        }
        notifyPropertyChanged(BR.uiStates)
        super.requestRebind()
    }

    /**
     * Overwrites instead of ORing: all pending bits are replaced by 0x200000000, which every
     * variable and field mask in executeBindings contains, so one pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000000L
        }
        requestRebind()

    }

    /**
     * True while any bit is set, including bits set after a rebind was requested but before the
     * pass that clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) return false

        }
        return true

    }

    /**
     * Maps a generic variable id to its setter; the gauge listener is stored inline with bit
     * 0x20000000. Returns false only for ids it does not handle, and a value of the wrong type
     * fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.listener == variableId) {
            mGaugeListener = variable as GaugeListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000000L
            }
            notifyPropertyChanged(BR.listener)
            super.requestRebind()
        } else if (BR.uiStates == variableId) {
            setUiStates(variable as SpeedFragment.SpeedFragmentUIStates?)
        } else if (BR.click == variableId) {
            setPresenter(variable as ClickableView?)
        } else {
            if (5 != variableId) {
                return false
            }
            // The speed state variable is accepted but not bound to any view
        }
        return true
    }

    /**
     * Receives the local id given to updateRegistration and the changed property id; a true result
     * means a bit was marked and a rebind follows. Ids 0 to 27 go to one handler each and id 28,
     * serverText, is handled inline. Example: setting pingText arrives as local id 9 with BR._all
     * and marks 0x200.
     */
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeUiStatesShowUploadChart(fieldId)
            }
            1 -> {
                return onChangeUiStatesRippleStart(fieldId)
            }
            2 -> {
                return onChangeUiStatesFirstResultValue(fieldId)
            }
            3 -> {
                return onChangeUiStatesShowResults(fieldId)
            }
            4 -> {
                return onChangeUiStatesFirstResultLabel(fieldId)
            }
            5 -> {
                return onChangeUiStatesDownloadEntry(fieldId)
            }
            6 -> {
                return onChangeUiStatesShowGauge(fieldId)
            }
            7 -> {
                return onChangeUiStatesGaugeProgress(fieldId)
            }
            8 -> {
                return onChangeUiStatesGaugeUnit(fieldId)
            }
            9 -> {
                return onChangeUiStatesPingValueText(fieldId)
            }
            10 -> {
                return onChangeUiStatesHeaderTitle(fieldId)
            }
            11 -> {
                return onChangeUiStatesShowUploadSpeed(fieldId)
            }
            12 -> {
                return onChangeUiStatesTtInfo(fieldId)
            }
            13 -> {
                return onChangeUiStatesShowDownloadChart(fieldId)
            }
            14 -> {
                return onChangeUiStatesDownloadSpeedText(fieldId)
            }
            15 -> {
                return onChangeUiStatesShowBackImage(fieldId)
            }
            16 -> {
                return onChangeUiStatesShowDownloadSpeed(fieldId)
            }
            17 -> {
                return onChangeUiStatesHintText(fieldId)
            }
            18 -> {
                return onChangeUiStatesTipText(fieldId)
            }
            19 -> {
                return onChangeUiStatesShowDownloadLayout(fieldId)
            }
            20 -> {
                return onChangeUiStatesSpeedState(fieldId)
            }
            21 -> {
                return onChangeUiStatesShowFirstResult(fieldId)
            }
            22 -> {
                return onChangeUiStatesShowSecondResult(fieldId)
            }
            23 -> {
                return onChangeUiStatesSecondResultValue(fieldId)
            }
            24 -> {
                return onChangeUiStatesUploadEntry(fieldId)
            }
            25 -> {
                return onChangeUiStatesUploadSpeedText(fieldId)
            }
            26 -> {
                return onChangeUiStatesTtInfoGet(fieldId)
            }
            27 -> {
                return onChangeUiStatesUnitText(fieldId)
            }
            28 -> {
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000000L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false

    }

    /**
     * Every handler below follows one pattern: only a change reported as BR._all, the id an
     * ObservableField reports when its value is set, marks the handler's single bit, and any other
     * id returns false. Id 0 is uploadStarted, which refreshes the upload chart and its empty
     * layout.
     */
    fun onChangeUiStatesShowUploadChart(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 1 is isIdle, driving the ripple button and rippleLayout.
     */
    fun onChangeUiStatesRippleStart(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 2 is jitterText, the first result value.
     */
    fun onChangeUiStatesFirstResultValue(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 3 is isPingDone as the results flag; 0x8 is also in both result masks, so a change
     * re-derives both result blocks.
     */
    fun onChangeUiStatesShowResults(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesFirstResultLabel(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 5 is downloadEntry; a change appends a point to the download chart.
     */
    fun onChangeUiStatesDownloadEntry(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesShowGauge(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesGaugeProgress(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesGaugeUnit(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesPingValueText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesHeaderTitle(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 11 registers uploadStarted a second time, for mboundView19; one set of that field is
     * reported under ids 0 and 11 and marks both 0x1 and 0x800.
     */
    fun onChangeUiStatesShowUploadSpeed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 12 is adInfo, the field holding the TTInfo; id 26 is that TTInfo object itself, so either
     * a new value or a change inside the current one refreshes mboundView16.
     */
    fun onChangeUiStatesTtInfo(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 13 registers isPingDone a second time, for the download chart; one set of that field
     * marks both 0x8 and 0x2000.
     */
    fun onChangeUiStatesShowDownloadChart(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesDownloadSpeedText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 15 registers showGauge a second time, for backImage.
     */
    fun onChangeUiStatesShowBackImage(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesShowDownloadSpeed(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesHintText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesTipText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesShowDownloadLayout(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 20 is testStatus, the SpeedState that sets topLayout and the gauge modes.
     */
    fun onChangeUiStatesSpeedState(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 21 is showJitter; its bit is in the first result mask.
     */
    fun onChangeUiStatesShowFirstResult(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 22 is showLoss; its bit is in the second result mask.
     */
    fun onChangeUiStatesShowSecondResult(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesSecondResultValue(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesUploadEntry(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesUploadSpeedText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Id 26 is the TTInfo value itself, registered inside the adInfo read.
     */
    fun onChangeUiStatesTtInfoGet(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000000L
                }
                return true
            }
        }
        return false

    }

    fun onChangeUiStatesUnitText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000000L
                }
                return true
            }
        }
        return false

    }

    /**
     * Takes the bits and clears them in one locked step, so a bit set while the pass runs stays in
     * mDirtyFlags and leads to another pass instead of being lost. Later steps add derived bits
     * from 0x400000000 upward to the local copy only.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Variables are copied to locals once; a setter called during the pass sets its bit again,
        // so its new value is bound on the next pass.
        val gaugeListener: GaugeListener? = mGaugeListener
        val uiStates: SpeedFragment.SpeedFragmentUIStates? = mUiStates
        val presenter: ClickableView? = mPresenter
        // Defaults used when a read is skipped or uiStates is null: false, 0, 0.0f and null. A
        // skipped value never reaches a view, because each write below tests the same mask as the
        // read that fills it.
        var gaugeProgress = 0.0f
        var showFirstResult = false
        var firstResultHidden = false
        var showSecondResult = false
        var secondResultHidden = false
        var hideDownloadChart = false
        var showGauge = false
        var headerTitle: String? = null
        var showUploadSpeed = false
        var gaugeUnit = 0
        var downloadSpeedText: String? = null
        var showBackImage = false
        var showDownloadSpeed = false
        var isConnecting = false
        var uploadSpeedText: String? = null
        var hideUploadChart = false
        var firstResultValue: String? = null
        var showResultsBoxed: Boolean? = null
        var ttInfo: TTInfo? = null
        var tipText: String? = null
        var showDownloadLayout = false
        var isUploading = false
        var showUploadChart = false
        var secondResultValue: String? = null
        var uploadEntry: Entry? = null
        var uploadValueText: String? = null
        var firstResultLabel: String? = null
        var isReady = false
        var showResultsField: ObservableField<*>? = null
        var hintText: String? = null
        var showResults = false
        var pingValueText: String? = null
        var unitText: String? = null
        var rippleStart = false
        var showDownloadChart = false
        var downloadEntry: Entry? = null
        // Skips all observable reads when only the listener or presenter bit is set. Example:
        // setPresenter alone gives 0x80000000, and its AND with 0x25fffffff is 0.
        if ((dirtyFlags and 0x25fffffffL) != 0L) {
            // Each inner mask is the observable's own bit plus 0x40000000 and 0x200000000, so a
            // field is read when it changed, when the holder was replaced or on a full refresh.
            // updateRegistration then listens to the current field object under this id; with a
            // null holder the field is null, the registration is dropped and safeUnbox yields
            // false.
            if ((dirtyFlags and 0x240000001L) != 0L) {
                val showUploadChartField = uiStates?.uploadStarted
                updateRegistration(0, showUploadChartField)
                showUploadChart = ViewDataBinding.safeUnbox(showUploadChartField?.get() as Boolean?)
                // hideUploadChart is the inverse of showUploadChart, so exactly one of
                // uploadEmptyLayout and uploadChartLayout gets true.
                hideUploadChart = ViewDataBinding.safeUnbox(!showUploadChart)
            }
            if ((dirtyFlags and 0x240000002L) != 0L) {
                val rippleStartField = uiStates?.isIdle
                updateRegistration(1, rippleStartField)
                rippleStart = ViewDataBinding.safeUnbox(rippleStartField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x240000004L) != 0L) {
                val firstResultValueField = uiStates?.jitterText
                updateRegistration(2, firstResultValueField)
                firstResultValue = firstResultValueField?.get() as String?
            }
            if ((dirtyFlags and 0x240000008L) != 0L) {
                // Stored in the outer showResultsField and showResultsBoxed, unlike the other
                // reads, because the results step further down reuses both.
                showResultsField = uiStates?.isPingDone
                updateRegistration(3, showResultsField)
                showResultsBoxed = showResultsField?.get() as Boolean?
                showResults = ViewDataBinding.safeUnbox(showResultsBoxed)
            }
            if ((dirtyFlags and 0x240000010L) != 0L) {
                val firstResultLabelField = uiStates?.loadingText
                updateRegistration(4, firstResultLabelField)
                firstResultLabel = firstResultLabelField?.get() as String?
            }
            if ((dirtyFlags and 0x240000020L) != 0L) {
                val downloadEntryField = uiStates?.downloadEntry
                updateRegistration(5, downloadEntryField)
                downloadEntry = downloadEntryField?.get() as Entry?
            }
            if ((dirtyFlags and 0x240000040L) != 0L) {
                val showGaugeField = uiStates?.showGauge
                updateRegistration(6, showGaugeField)
                showGauge = ViewDataBinding.safeUnbox(showGaugeField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x240000080L) != 0L) {
                val gaugeProgressField = uiStates?.progressValue
                updateRegistration(7, gaugeProgressField)
                gaugeProgress = ViewDataBinding.safeUnbox(gaugeProgressField?.get() as Float?)
            }
            if ((dirtyFlags and 0x240000100L) != 0L) {
                val gaugeUnitField = uiStates?.unitIndex
                updateRegistration(8, gaugeUnitField)
                gaugeUnit = ViewDataBinding.safeUnbox(gaugeUnitField?.get() as Int?)
            }
            if ((dirtyFlags and 0x240000200L) != 0L) {
                val pingValueTextField = uiStates?.pingText
                updateRegistration(9, pingValueTextField)
                pingValueText = pingValueTextField?.get() as String?
            }
            if ((dirtyFlags and 0x240000400L) != 0L) {
                val headerTitleField = uiStates?.ispText
                updateRegistration(10, headerTitleField)
                headerTitle = headerTitleField?.get() as String?
            }
            if ((dirtyFlags and 0x240000800L) != 0L) {
                val showUploadSpeedField = uiStates?.uploadStarted
                updateRegistration(11, showUploadSpeedField)
                showUploadSpeed = ViewDataBinding.safeUnbox(showUploadSpeedField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x244001000L) != 0L) {
                val ttInfoField = uiStates?.adInfo
                updateRegistration(12, ttInfoField)
                // The TTInfo is registered as id 26 right after adInfo is read, so when adInfo
                // gets a new value the listener moves to that new object, and a null value
                // unregisters id 26.
                ttInfo = ttInfoField?.get() as TTInfo?
                updateRegistration(26, ttInfo)
            }
            if ((dirtyFlags and 0x240002000L) != 0L) {
                val showDownloadChartField = uiStates?.isPingDone
                updateRegistration(13, showDownloadChartField)
                showDownloadChart = ViewDataBinding.safeUnbox(showDownloadChartField?.get() as Boolean?)
                hideDownloadChart = ViewDataBinding.safeUnbox(!showDownloadChart)
            }
            if ((dirtyFlags and 0x240004000L) != 0L) {
                val downloadSpeedTextField = uiStates?.downloadText
                updateRegistration(14, downloadSpeedTextField)
                downloadSpeedText = downloadSpeedTextField?.get() as String?
            }
            if ((dirtyFlags and 0x240008000L) != 0L) {
                val showBackImageField = uiStates?.showGauge
                updateRegistration(15, showBackImageField)
                showBackImage = ViewDataBinding.safeUnbox(showBackImageField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x240010000L) != 0L) {
                val showDownloadSpeedField = uiStates?.downloadStarted
                updateRegistration(16, showDownloadSpeedField)
                showDownloadSpeed = ViewDataBinding.safeUnbox(showDownloadSpeedField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x240020000L) != 0L) {
                val hintTextField = uiStates?.ipText
                updateRegistration(17, hintTextField)
                hintText = hintTextField?.get() as String?
            }
            if ((dirtyFlags and 0x240040000L) != 0L) {
                val tipTextField = uiStates?.locationTip
                updateRegistration(18, tipTextField)
                tipText = tipTextField?.get() as String?
            }
            if ((dirtyFlags and 0x240080000L) != 0L) {
                val showDownloadLayoutField = uiStates?.showLocationTip
                updateRegistration(19, showDownloadLayoutField)
                showDownloadLayout = ViewDataBinding.safeUnbox(showDownloadLayoutField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x240100000L) != 0L) {
                val speedStateField = uiStates?.testStatus
                updateRegistration(20, speedStateField)
                val speedState = speedStateField?.get() as SpeedState?
                val speedStateName = speedState?.name
                // States are compared by name, so a null state or null holder makes all three
                // flags false. Example: RUN_TESTING_UPLOAD sets only isUploading, so topLayout
                // gets false and the gauge is told it is uploading.
                isConnecting = speedStateName == SpeedState.CONNECT.name
                isUploading = speedStateName == SpeedState.RUN_TESTING_UPLOAD.name
                isReady = speedStateName == SpeedState.READY.name
            }
            // The first result mask covers showJitter (0x200000) and isPingDone (0x8) as well as
            // the holder and full-refresh bits, because the visible and placeholder flags below
            // depend on both fields.
            val firstResultFlags = dirtyFlags and 0x240200008L
            if (firstResultFlags != 0L) {
                val showFirstResultField = uiStates?.showJitter
                updateRegistration(21, showFirstResultField)
                showFirstResult = ViewDataBinding.safeUnbox(showFirstResultField?.get() as Boolean?)
                if (firstResultFlags != 0L) {
                    // Records the showJitter branch as a derived bit on the local copy:
                    // 0x800000000 when true, 0x400000000 when false.
                    dirtyFlags = dirtyFlags or if (showFirstResult) 0x800000000L else 0x400000000L
                }
                firstResultHidden = !showFirstResult
                if ((dirtyFlags and 0x240200008L) != 0L) {
                    // Records the hidden state the same way: 0x20000000000 when hidden,
                    // 0x10000000000 when shown; the hidden bit is what later asks for hideResults.
                    dirtyFlags = dirtyFlags or if (firstResultHidden) 0x20000000000L else 0x10000000000L
                }
            }
            // Same scheme for the second result, with showLoss (0x400000) and isPingDone.
            val secondResultFlags = dirtyFlags and 0x240400008L
            if (secondResultFlags != 0L) {
                val showSecondResultField = uiStates?.showLoss
                updateRegistration(22, showSecondResultField)
                showSecondResult = ViewDataBinding.safeUnbox(showSecondResultField?.get() as Boolean?)
                if (secondResultFlags != 0L) {
                    // 0x8000000000 when showLoss is true, 0x4000000000 when false; the false bit
                    // is one of three that make isPingDone be read again below.
                    dirtyFlags = dirtyFlags or if (showSecondResult) 0x8000000000L else 0x4000000000L
                }
                secondResultHidden = !showSecondResult
                if ((dirtyFlags and 0x240400008L) != 0L) {
                    // 0x2000000000 when the second result is hidden, 0x1000000000 otherwise.
                    dirtyFlags = dirtyFlags or if (secondResultHidden) 0x2000000000L else 0x1000000000L
                }
            }
            if ((dirtyFlags and 0x240800000L) != 0L) {
                val secondResultValueField = uiStates?.lossText
                updateRegistration(23, secondResultValueField)
                secondResultValue = secondResultValueField?.get() as String?
            }
            if ((dirtyFlags and 0x241000000L) != 0L) {
                val uploadEntryField = uiStates?.uploadEntry
                updateRegistration(24, uploadEntryField)
                uploadEntry = uploadEntryField?.get() as Entry?
            }
            if ((dirtyFlags and 0x242000000L) != 0L) {
                val uploadSpeedTextField = uiStates?.uploadText
                updateRegistration(25, uploadSpeedTextField)
                uploadSpeedText = uploadSpeedTextField?.get() as String?
            }
            if ((dirtyFlags and 0x248000000L) != 0L) {
                val unitTextField = uiStates?.unitLabel
                updateRegistration(27, unitTextField)
                unitText = unitTextField?.get() as String?
            }
            if ((dirtyFlags and 0x250000000L) != 0L) {
                val uploadValueTextField = uiStates?.serverText
                updateRegistration(28, uploadValueTextField)
                uploadValueText = uploadValueTextField?.get() as String?
            }
        }
        // Presenter mask: 0x80000000 from setPresenter plus the full-refresh bit; a new UI states
        // holder does not reattach click listeners.
        val presenterDirty = dirtyFlags and 0x280000000L
        // ClickableView is used directly as the View.OnClickListener; a null presenter clears the
        // listener on all four views.
        val presenterListener: View.OnClickListener? = if (presenterDirty != 0L && presenter != null) presenter else null
        var hideResults = false
        // Mask 0x26400000000 holds only derived bits: first result hidden, showLoss false or
        // second result hidden. isPingDone is then read again and id 3 re-registered even in a
        // pass where its own mask did not match, so the placeholder flags always get a current
        // value.
        if ((dirtyFlags and 0x26400000000L) != 0L) {
            if (uiStates != null) {
                showResultsField = uiStates.isPingDone
            }
            updateRegistration(3, showResultsField)
            // Falls back to the boxed value read above when the field is null; when both are null,
            // safeUnbox gives false.
            showResults = ViewDataBinding.safeUnbox(if (showResultsField != null) showResultsField.get() as Boolean? else showResultsBoxed)
            // hideResults is only needed when a result is hidden (0x20000000000 or 0x2000000000);
            // otherwise it stays false, which no placeholder formula reads in that case.
            if ((dirtyFlags and 0x22000000000L) != 0L) {
                hideResults = !showResults
            }
        }
        val firstResultDirty = dirtyFlags and 0x240200008L
        var firstResultVisible = false
        var firstResultPlaceholder = false
        if (firstResultDirty != 0L) {
            // Visible when showJitter is true or, failing that, when isPingDone is true; the
            // placeholder is true only when both are false. Example: showJitter false and
            // isPingDone true give visible true and placeholder false, and both false give visible
            // false and placeholder true.
            firstResultVisible = if (showFirstResult) true else showResults
            firstResultPlaceholder = if (firstResultHidden) hideResults else false
        }
        val secondResultDirty = dirtyFlags and 0x240400008L
        var secondResultVisible = false
        var secondResultPlaceholder = false
        if (secondResultDirty != 0L) {
            // Same rule for showLoss: the block shows when showLoss or isPingDone is true, and the
            // placeholders only when both are false.
            secondResultVisible = if (showSecondResult) true else showResults
            secondResultPlaceholder = if (!secondResultHidden) false else hideResults
        }
        if ((dirtyFlags and 0x240008000L) != 0L) {
            ViewBindings.visibleOrGone(backImage, showBackImage)
        }
        if (presenterDirty != 0L) {
            backImage.setOnClickListener(presenterListener)
            downloadText.setOnClickListener(presenterListener)
            actionText.setOnClickListener(presenterListener)
            actionLayout.setOnClickListener(presenterListener)
        }
        // One SpeedState drives three outputs: topLayout while connecting, the gauge's upload mode
        // while uploading and its prepare mode while ready.
        if ((dirtyFlags and 0x240100000L) != 0L) {
            ViewBindings.visibleOrGone(topLayout, isConnecting)
            gaugeView.setIsUpload(isUploading)
            gaugeView.setPrepareGauge(isReady)
        }
        // Appends the latest upload Entry to data set 0 and redraws. Nothing is added while the
        // chart has no data, so entries that arrive before uploadStarted first reads true are not
        // kept. This runs before the set-up below, so in a pass where both masks match the entry
        // goes into the data that the set-up then replaces.
        if ((dirtyFlags and 0x241000000L) != 0L) {
            val lineChart = uploadChart
            if (lineChart.data != null) {
                // The cast holds for the data built in the set-up blocks, which each contain one
                // LineDataSet; the two notify calls let the data and chart take in the new point
                // before invalidate redraws.
                val dataSet = lineChart.data.getDataSetByIndex(0) as LineDataSet
                if (uploadEntry != null) {
                    dataSet.addEntry(uploadEntry)
                }
                lineChart.data.notifyDataChanged()
                lineChart.notifyDataSetChanged()
                lineChart.invalidate()
            }
        }
        // Each time uploadStarted is read as true, the chart gets a fresh LineData with one empty
        // data set, dropping earlier points; when false, the old data stays and only the two
        // layouts switch.
        if ((dirtyFlags and 0x240000001L) != 0L) {
            val lineChart = uploadChart
            if (showUploadChart) {
                val dataSet = LineDataSet(ArrayList(), "")
                dataSet.I = false
                // The upload line takes its colour from a fixed hex string, the download line from
                // another.
                val lineColor = Color.parseColor("#0A88FF")
                dataSet.setColor(lineColor)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                // 2 dp is converted to pixels for the device's screen density.
                dataSet.z = Utils.convertDpToPixel(2.0f)
                dataSet.A = true
                dataSet.j = false
                dataSet.x = Color.parseColor("#0A88FF")
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(dataSet)
                val lineData = LineData(dataSets)
                lineChart.xAxis.o = false
                lineChart.xAxis.p = false
                lineChart.xAxis.q = false
                lineChart.axisLeft.q = false
                lineChart.axisLeft.o = false
                lineChart.axisLeft.p = false
                lineChart.axisRight.o = false
                lineChart.axisRight.p = false
                lineChart.axisRight.q = false
                lineChart.a()
                lineChart.description.isEnabled = false
                lineChart.legend.isEnabled = false
                lineChart.setDrawBorders(false)
                lineChart.data = lineData
            }
            // Exactly one of the empty layout and the chart layout receives true.
            ViewBindings.visibleOrGone(uploadEmptyLayout, hideUploadChart)
            ViewBindings.visibleOrGone(uploadChartLayout, showUploadChart)
        }
        if ((dirtyFlags and 0x250000000L) != 0L) {
            TextViewBindingAdapter.setText(uploadText, uploadValueText)
        }
        if ((dirtyFlags and 0x240080000L) != 0L) {
            ViewBindings.visibleOrGone(downloadLayout, showDownloadLayout)
        }
        // uploadLayout and mboundView36 share the second placeholder flag; mboundView37 takes the
        // block flag.
        if (secondResultDirty != 0L) {
            ViewBindings.visibleOrInvisible(uploadLayout, secondResultPlaceholder)
            ViewBindings.visibleOrInvisible(mboundView36, secondResultPlaceholder)
            ViewBindings.visibleOrGone(mboundView37, secondResultVisible)
        }
        if ((dirtyFlags and 0x240000200L) != 0L) {
            TextViewBindingAdapter.setText(pingText, pingValueText)
        }
        // Uses the showResults value that the results step above may have read again from
        // isPingDone.
        if ((dirtyFlags and 0x240000008L) != 0L) {
            ViewBindings.visibleOrInvisible(mboundView12, showResults)
        }
        if ((dirtyFlags and 0x240020000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView14, hintText)
        }
        // Runs on a change to adInfo or on a change reported by the TTInfo it holds.
        if ((dirtyFlags and 0x244001000L) != 0L) {
            mboundView16.setData(ttInfo)
        }
        if ((dirtyFlags and 0x240000800L) != 0L) {
            ViewBindings.visibleOrGone(mboundView19, showUploadSpeed)
        }
        if ((dirtyFlags and 0x242000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView20, uploadSpeedText)
        }
        // One unitLabel change updates four text views and the gauge text together.
        if ((dirtyFlags and 0x248000000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView21, unitText)
            TextViewBindingAdapter.setText(mboundView23, unitText)
            TextViewBindingAdapter.setText(mboundView28, unitText)
            TextViewBindingAdapter.setText(mboundView30, unitText)
            gaugeView.setShowGaugeText(unitText)
        }
        if ((dirtyFlags and 0x240010000L) != 0L) {
            ViewBindings.visibleOrGone(mboundView26, showDownloadSpeed)
        }
        if ((dirtyFlags and 0x240004000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView27, downloadSpeedText)
        }
        if (firstResultDirty != 0L) {
            ViewBindings.visibleOrInvisible(mboundView31, firstResultPlaceholder)
            ViewBindings.visibleOrGone(mboundView32, firstResultVisible)
        }
        if ((dirtyFlags and 0x240000010L) != 0L) {
            TextViewBindingAdapter.setText(mboundView33, firstResultLabel)
        }
        if ((dirtyFlags and 0x240000004L) != 0L) {
            TextViewBindingAdapter.setText(mboundView34, firstResultValue)
        }
        if ((dirtyFlags and 0x240800000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView38, secondResultValue)
        }
        if ((dirtyFlags and 0x240040000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, tipText)
        }
        // isIdle sets both the ripple button's start state and rippleLayout.
        if ((dirtyFlags and 0x240000002L) != 0L) {
            mboundView8.setRippleStartState(rippleStart)
            ViewBindings.visibleOrGone(rippleLayout, rippleStart)
        }
        if ((dirtyFlags and 0x240000040L) != 0L) {
            ViewBindings.visibleOrGone(gaugeView, showGauge)
        }
        // Only the listener bit or a full refresh rebinds the gauge listener; replacing uiStates
        // does not.
        if ((dirtyFlags and 0x220000000L) != 0L) {
            gaugeView.setGaugeListener(gaugeListener)
        }
        if ((dirtyFlags and 0x240000080L) != 0L) {
            gaugeView.setProgress(gaugeProgress)
        }
        if ((dirtyFlags and 0x240000100L) != 0L) {
            gaugeView.setUnit(gaugeUnit)
        }
        // Here the layouts switch and the chart is set up before the entry append below, so in a
        // pass where both masks match the new download point lands in the fresh data set.
        if ((dirtyFlags and 0x240002000L) != 0L) {
            ViewBindings.visibleOrGone(downloadEmptyLayout, hideDownloadChart)
            ViewBindings.visibleOrGone(downloadChartLayout, showDownloadChart)
            val lineChart = downloadChart
            if (showDownloadChart) {
                val dataSet = LineDataSet(ArrayList(), "")
                dataSet.I = false
                val lineColor = Color.parseColor("#2FD157")
                dataSet.setColor(lineColor)
                dataSet.x = Color.parseColor("#2FD157")
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                dataSet.z = Utils.convertDpToPixel(2.0f)
                dataSet.A = true
                dataSet.j = false
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(dataSet)
                val lineData = LineData(dataSets)
                lineChart.xAxis.o = false
                lineChart.xAxis.p = false
                lineChart.xAxis.q = false
                lineChart.axisLeft.q = false
                lineChart.axisLeft.o = false
                lineChart.axisLeft.p = false
                lineChart.axisRight.o = false
                lineChart.axisRight.p = false
                lineChart.axisRight.q = false
                lineChart.a()
                lineChart.description.isEnabled = false
                lineChart.legend.isEnabled = false
                lineChart.setDrawBorders(false)
                lineChart.data = lineData
            }
        }
        if ((dirtyFlags and 0x240000400L) != 0L) {
            TextViewBindingAdapter.setText(headerText, headerTitle)
        }
        // Same append as for the upload chart, using downloadEntry; skipped while the download
        // chart has no data.
        if ((dirtyFlags and 0x240000020L) != 0L) {
            val lineChart = downloadChart
            if (lineChart.data != null) {
                val dataSet = lineChart.data.getDataSetByIndex(0) as LineDataSet
                if (downloadEntry != null) {
                    dataSet.addEntry(downloadEntry)
                }
                lineChart.data.notifyDataChanged()
                lineChart.notifyDataSetChanged()
                lineChart.invalidate()
            }
        }
    }

    /**
     * Ids given fixed slots 39 to 48 in the array mapBindings builds; with slots 0 to 38 they make
     * up the 49 slots the constructor asks for.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 39)
            sViewsWithIds.put(R.id.create_toolbar, 40)
            sViewsWithIds.put(R.id.title, 41)
            sViewsWithIds.put(R.id.linearLayout, 42)
            sViewsWithIds.put(R.id.speed_layout, 43)
            sViewsWithIds.put(R.id.collision_view, 44)
            sViewsWithIds.put(R.id.ttbody, 45)
            sViewsWithIds.put(R.id.speed_d_u_layout, 46)
            sViewsWithIds.put(R.id.wifi_layout, 47)
            sViewsWithIds.put(R.id.test_server_text, 48)
        }
    }
}
