/*
 * Binds the main screen's bottom navigation bar and view pager to a MainActivity.MainUIStates
 * object and an item-selected listener. Setters and field-change callbacks only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, and pushes just the affected values into the views. Three ObservableFields of
 * the UI state are watched under registration ids 0 to 2, and onFieldChange maps each id back to
 * its bit. The constructor ends with invalidateAll, which marks a first full bind that also
 * applies the fixed pager and navigation settings.
 */
package internet.speedtest.connection.network.databinding

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.vallelia.base.ClickableView
import com.vallelia.base.State
import internet.speedtest.connection.network.adapter.MainPagerAdapter
import internet.speedtest.connection.network.ui.main.MainActivity
import java.util.HashMap

class ActivityMainBindingImpl(
    bindingComponent: Any?,
    root: View?,
    rootLayout: ConstraintLayout?,
    bottomNavigation: BottomNavigationView?,
    viewPager: ViewPager2?
) : ActivityMainBinding(bindingComponent, root, rootLayout, bottomNavigation, viewPager) {

    /**
     * Pending-change bits: 0x1 tab index, 0x2 fragment map, 0x4 navigation item, 0x10 new
     * uiStates, 0x20 new listener and 0x40 full rebind. They are read and written only inside
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * mapBindings collects the bound views into an array of size 3, which the private constructor
     * unpacks.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    // Index 0 is the root, binding_1 the bottom navigation and binding_2 the pager.
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root,
        bindings[0] as ConstraintLayout, bindings[1] as BottomNavigationView, bindings[2] as ViewPager2
    ) {
        // Once the views are held in fields their tags are cleared, the root is tagged with this
        // binding and a first full bind is scheduled.
        rootLayout.tag = null
        bottomNavigation.tag = null
        viewPager.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * localFieldId is the registration id passed to updateRegistration in executeBindings (0 tab
     * index, 1 fragment map, 2 navigation item). The result tells the framework whether a rebind
     * is needed, and any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as State<*>?
                return onChangeUiStatesTabIndex(fieldId)
            }
            1 -> {
                obj as State<*>?
                return onChangeUiStatesFragmentMap(fieldId)
            }
            2 -> {
                obj as State<*>?
                return onChangeUiStatesNavigationItem(fieldId)
            }
        }
        return false
    }

    /**
     * The flags are replaced rather than ORed, because 0x40 alone is enough: every read and apply
     * mask in executeBindings includes 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * The listener is stored before the flag is set so that the next executeBindings reads the new
     * value. Bit 0x20 reaches only the 0x60 branch, so the pager and the selection are left alone.
     */
    override fun setListener(listener: NavigationBarView.OnItemSelectedListener?) {
        this.mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Returns true for ids 2, 3 and 4 and false for any other id. Id 4 stores the UI state and
     * marks 0x10, which on its own makes executeBindings re-read all three observable fields.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            variable as ClickableView?
        } else if (4 == variableId) {
            this.mUiStates = variable as MainActivity.MainUIStates?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            notifyPropertyChanged(4)
            super.requestRebind()
        } else if (3 == variableId) {
            setListener(variable as NavigationBarView.OnItemSelectedListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * True while any bit recorded since the last executeBindings is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * The flags are copied and zeroed in one locked step. A change that arrives while the views
     * are being updated therefore sets fresh bits and causes another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var uiStatesTabIndex: Int? = null
        var uiStatesFragmentMap: HashMap<*, *>? = null
        var safe_uiStates_navigationItem = 0
        val uiStates = mUiStates
        val listener = mListener
        // 0x57 is the union of the three read masks below, and each read mask is its own field bit
        // plus 0x10 and 0x40. Example: a tab index change sets 0x1, and 0x1 and 0x51 is nonzero,
        // so only the tab index is re-read while the map and the navigation item are skipped.
        if (dirtyFlags and (0x57).toLong() != 0L) {
            if (dirtyFlags and (0x51).toLong() != 0L) {
                val tabIndexField: ObservableField<*>? = uiStates?.tabIndex
                // updateRegistration moves the listener to the field of the current uiStates. When
                // uiStates is null it registers null and stops watching the old field.
                updateRegistration(0, tabIndexField)
                uiStatesTabIndex = tabIndexField?.get() as Int?
            }
            if (dirtyFlags and (0x52).toLong() != 0L) {
                val fragmentMapField: ObservableField<*>? = uiStates?.fragmentMap
                updateRegistration(1, fragmentMapField)
                uiStatesFragmentMap = fragmentMapField?.get() as HashMap<*, *>?
            }
            if (dirtyFlags and (0x54).toLong() != 0L) {
                val navigationItemField: ObservableField<*>? = uiStates?.navigationItem
                updateRegistration(2, navigationItemField)
                // A null navigation item unboxes to 0, and that 0 is then passed to
                // setSelectedItemId.
                safe_uiStates_navigationItem = ViewDataBinding.safeUnbox(navigationItemField?.get() as Int?)
            }
        }
        // These fixed settings are applied only on a full rebind: no active indicator on the bar
        // and no user swiping on the pager.
        if (dirtyFlags and (0x40).toLong() != 0L) {
            bottomNavigation.setItemActiveIndicatorEnabled(false)
            viewPager.setUserInputEnabled(false)
        }
        // 0x60 covers a new listener or a full rebind, and a null listener is passed through as
        // well.
        if (dirtyFlags and (0x60).toLong() != 0L) {
            bottomNavigation.setOnItemSelectedListener(listener)
        }
        if (dirtyFlags and (0x54).toLong() != 0L) {
            bottomNavigation.setSelectedItemId(safe_uiStates_navigationItem)
        }
        // A null tab index leaves the current page as it is; false turns off the scroll animation.
        if (dirtyFlags and (0x51).toLong() != 0L) {
            if (uiStatesTabIndex != null) {
                viewPager.setCurrentItem(uiStatesTabIndex, false)
            }
        }
        if (dirtyFlags and (0x52).toLong() != 0L) {
            // The adapter is built only for a non-empty map, so a null or empty map keeps any
            // earlier adapter. The pager's context must be a FragmentActivity, or the cast throws.
            if(uiStatesFragmentMap!=null&&uiStatesFragmentMap.isNotEmpty()){
                viewPager.setOffscreenPageLimit(3)
                viewPager.setPageTransformer(null)
                val context: Context = viewPager.context
                viewPager.setAdapter(
                     MainPagerAdapter(
                        context as FragmentActivity,
                         uiStatesFragmentMap
                    )
                )
            }

        }
    }

    /**
     * fieldId 0 is the whole-object change id that ObservableField sends when it is set. Other ids
     * are ignored and return false; the two handlers below follow the same rule for their own
     * bits.
     */
    fun onChangeUiStatesTabIndex(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    fun onChangeUiStatesFragmentMap(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeUiStatesNavigationItem(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

}
