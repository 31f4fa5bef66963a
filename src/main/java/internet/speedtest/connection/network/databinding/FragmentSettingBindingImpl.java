/*
 * Keeps the settings views in step with a ClickableView and the settings UI state holder. Setting
 * either variable, or a change in one of the holder's four ObservableFields, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and rewrites only the views whose bits were set. The bits are 0x1 mb icon, 0x2 mbps icon, 0x4 kb
 * icon, 0x8 version name, 0x10 click variable, 0x20 uiStates and 0x40 full invalidate.
 */
package internet.speedtest.connection.network.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.vallelia.base.ClickableView;
import com.vallelia.base.State;

import internet.speedtest.connection.network.BR;
import internet.speedtest.connection.network.R;
import internet.speedtest.connection.network.ui.main.setting.SettingFragment;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Maps the five layout views that get no field here to slots 9 to 13 of the 14-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray ids = new SparseIntArray();
    /**
     * Every read and write of this field happens under this object's lock.
     */
    public long dirtyFlags;

    public FragmentSettingBindingImpl(Object bindingComponent, View root, RelativeLayout rateLayout, RelativeLayout termsOfLayout, RelativeLayout feedbackLayout, RelativeLayout privacyPolicyLayout, TextView unKb, TextView unMb, TextView unMbps, TextView version) {
        super(bindingComponent, root, rateLayout, termsOfLayout, feedbackLayout, privacyPolicyLayout, unKb, unMb, unMbps, version);
    }

    public FragmentSettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root into 14 slots. Slots 1 to 8 become the eight view
        // fields in the private constructor, in the order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, ids));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        // The root's tag is cleared, then setRootTag stores this binding on the root.
        // invalidateAll comes last so that the first pass sees every field assigned.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        ids.put(R.id.appbar, 9);
        ids.put(R.id.create_toolbar, 10);
        ids.put(R.id.title, 11);
        ids.put(R.id.un_layout, 12);
        ids.put(R.id.linearLayout2, 13);
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags = 0;
        ObservableField versionNameField = null;
        String versionNameValue = null;
        View.OnClickListener viewModelOnClickListener = null;
        // Taking a snapshot and clearing the flags in one locked step means a change that arrives
        // while views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair even if a setter runs meanwhile.
        ClickableView viewModel = this.viewModel;
        SettingFragment.SettingFragmentUIStates uiStates = this.uiStates;
        ObservableField kbIconField = null;
        ObservableField mbIconField = null;
        ObservableField mbpsIconField = null;
        Drawable kbIconValue = null;
        Drawable mbIconValue = null;
        Drawable mbpsIconValue = null;

        // Mask 80 is 0x40 | 0x10, so the listeners are rebound only on a full invalidate or a new
        // click variable. A null viewModel leaves the listener null, which removes the click
        // handlers below.
        if ((currentDirtyFlags & 80) != 0) {
            if (viewModel != null) {
                viewModelOnClickListener = viewModel;
            }
        }
        // Mask 111 covers the four field bits plus 0x20 and 0x40. For example, after only the mb
        // icon changes the flags are 1. Then 1 & 97 is 1, so the mb icon is re-read, while 1 & 98,
        // 1 & 100 and 1 & 104 are all 0, so the other three fields are skipped.
        if ((currentDirtyFlags & 111) != 0) {
            if ((currentDirtyFlags & 97) != 0) {
                if (uiStates != null) {
                    mbIconField = uiStates.mbIcon;
                }
                // updateRegistration binds local field 0 to the current mb icon field and drops
                // any earlier registration. With a null holder it registers nothing and the value
                // stays null.
                updateRegistration(0, mbIconField);

                if (mbIconField != null) {
                    mbIconValue = (Drawable) mbIconField.get();
                }
            }
            if ((currentDirtyFlags & 98) != 0) {
                if (uiStates != null) {
                    mbpsIconField = uiStates.mbpsIcon;
                }
                // Local field 1 now tracks the mbps icon field, whose changes reach onFieldChange
                // as case 1.
                updateRegistration(1, mbpsIconField);

                if (mbpsIconField != null) {
                    mbpsIconValue = (Drawable) mbpsIconField.get();
                }
            }
            if ((currentDirtyFlags & 100) != 0) {
                if (uiStates != null) {
                    kbIconField = uiStates.kbIcon;
                }
                // Local field 2 now tracks the kb icon field, whose changes reach onFieldChange as
                // case 2.
                updateRegistration(2, kbIconField);

                if (kbIconField != null) {
                    kbIconValue = (Drawable) kbIconField.get();
                }
            }
            if ((currentDirtyFlags & 104) != 0) {
                if (uiStates != null) {
                    versionNameField = uiStates.versionName;
                }
                // Local field 3 now tracks the version name field, whose changes reach
                // onFieldChange as case 3 and set bit 0x8.
                updateRegistration(3, versionNameField);

                if (versionNameField != null) {
                    versionNameValue = (String) versionNameField.get();
                }
            }
        }
        // The version text gets no click listener here; only the seven listed views do.
        if ((currentDirtyFlags & 80) != 0) {
            this.rateLayout.setOnClickListener(viewModelOnClickListener);
            this.termsOfLayout.setOnClickListener(viewModelOnClickListener);
            this.feedbackLayout.setOnClickListener(viewModelOnClickListener);
            this.privacyPolicyLayout.setOnClickListener(viewModelOnClickListener);
            this.unKb.setOnClickListener(viewModelOnClickListener);
            this.unMb.setOnClickListener(viewModelOnClickListener);
            this.unMbps.setOnClickListener(viewModelOnClickListener);
        }
        // Each icon becomes the background of its unit view. A null value, from a missing holder
        // or field, removes that background.
        if ((currentDirtyFlags & 100) != 0) {
            ViewBindingAdapter.setBackground(this.unKb, kbIconValue);
        }
        if ((currentDirtyFlags & 97) != 0) {
            ViewBindingAdapter.setBackground(this.unMb, mbIconValue);
        }
        if ((currentDirtyFlags & 98) != 0) {
            ViewBindingAdapter.setBackground(this.unMbps, mbpsIconValue);
        }
        // A null version name empties the text.
        if ((currentDirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.version, versionNameValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 64 instead of OR-ing it replaces any pending bits, but because 0x40 is in
            // every mask, the next pass rewrites every view anyway.
            dirtyFlags = 64;
        }
        this.requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.click stores the ClickableView and sets only bit 0x10, so just the seven click
        // listeners are rebound. Unknown ids return false so the caller knows this binding has no
        // such variable.
        if (BR.click == variableId) {
            this.viewModel = (ClickableView) variable;
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else if (BR.uiStates == variableId) {
            setUiStates((SettingFragment.SettingFragmentUIStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x20, which is in masks 97 to 111 but not in 80. As a result, all four holder
     * fields are re-read and re-registered while the click listeners are left alone.
     */
    public final void setUiStates(SettingFragment.SettingFragmentUIStates uiStates) {
        this.uiStates = uiStates;
        synchronized(this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BR.uiStates);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes, with localFieldId being the slot given to
     * updateRegistration. Returning true makes the base class schedule a rebind; false ignores the
     * change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ObservableField mbIcon = (ObservableField) object;
                return onChangeUiStatesMbIcon(fieldId);
            case 1 :
                ObservableField mbpsIcon = (ObservableField) object;
                return onChangeUiStatesMbpsIcon(fieldId);
            case 2 :
                ObservableField kbIcon = (ObservableField) object;
                return onChangeUiStatesKbIcon(fieldId);
            case 3 :
                State versionName = (State) object;
                // fieldId 0 is what an ObservableField reports when its value is set as a whole;
                // any other field id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets bit 0x1 so that the next pass re-reads the mb icon, together with any bits already
     * pending.
     */
    public final boolean onChangeUiStatesMbIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 so that the next pass re-reads the mbps icon.
     */
    public final boolean onChangeUiStatesMbpsIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 so that the next pass re-reads the kb icon.
     */
    public final boolean onChangeUiStatesKbIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
}
