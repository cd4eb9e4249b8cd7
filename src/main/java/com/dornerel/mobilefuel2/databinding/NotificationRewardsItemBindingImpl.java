/*
 * Keeps a row's icon, two texts and switch in step with a NotificationItemViewModel.
 * setNotificationViewModel stores the model, marks bit 0x1 and schedules a rebind. Later changes
 * come from the model or its four observables through onFieldChange, which maps each registration
 * slot to one bit of mDirtyFlags. executeBindings takes and clears those bits, re-reads only the
 * affected observables and re-registers them, then writes only the matching views. Every read and
 * write of the flags happens under the instance lock, because observables can report changes from
 * another thread.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

/**
 * Binds the row to a NotificationItemViewModel: field and value to the texts, icon to the image,
 * switchState to the switch.
 */
public class NotificationRewardsItemBindingImpl extends NotificationRewardsItemBinding {

    /**
     * Both tables are null: there are no included layouts and no views captured only by id, so
     * every view comes through the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationRewardsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the array for the root at index 0 and the four row views at 1 to 4, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationRewardsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 counts observable slots, not views: slot 0 is the model and slots 1 to 4 are its
        // icon, field, value and switchState, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.rewardsSwitch.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // The first bind is scheduled even before any model is set, so the views start from null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites whatever bits are set, including the all-ones starting value, with 0x20
            // alone; every per-view mask contains 0x20, so one pass refreshes all four views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (84 == variableId) {
            setNotificationViewModel((com.dornerel.mobilefuel2.activities.viewmodel.NotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotificationViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.NotificationItemViewModel NotificationViewModel) {
        // Slot 0 is moved to the new model before it is stored, so a replaced model stops marking
        // this binding dirty.
        updateRegistration(0, NotificationViewModel);
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new model makes the next bind re-read all
            // four observables.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 84 changed; requestRebind only schedules
        // executeBindings, it does not run it here.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler sets one bit, and a
        // true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationViewModel((com.dornerel.mobilefuel2.activities.viewmodel.NotificationItemViewModel) object, fieldId);
            case 1 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSwitchState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationViewModel(com.dornerel.mobilefuel2.activities.viewmodel.NotificationItemViewModel NotificationViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(androidx.databinding.ObservableField<java.lang.String> Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchState(androidx.databinding.ObservableField<java.lang.Boolean> SwitchState, int fieldId) {
        // Bit 0x10 makes only the switch re-read and re-set on the next bind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while binding runs sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every value below stays null or false, so the pass clears the image
        // and texts and unchecks the switch.
        com.dornerel.mobilefuel2.activities.viewmodel.NotificationItemViewModel viewModel = this.mNotificationViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelField = null;
        java.lang.String viewModelFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwitchState = null;
        boolean viewModelSwitchStateGet = false;

        // 0x3f covers all six bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 is 0x20 | 0x2 | 0x1: the icon is re-read on a full rebind, a new model or an
            // icon change. Example: if only value changed, dirtyFlags is 0x8; 0x8 & 0x23 is 0 so
            // the icon is skipped, while 0x8 & 0x29 is 0x8 so valueText is set.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // Moves slot 1 to the icon observable of the current model, so the watch follows a
                // model swap; with no model the slot receives null.
                updateRegistration(1, viewModelIcon);
                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.field
                    viewModelField = viewModel.field;
                }
                updateRegistration(2, viewModelField);
                if (viewModelField != null) {
                    // read viewModel.field.get()
                    viewModelFieldGet = viewModelField.get();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                }
                updateRegistration(3, viewModelValue);
                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.switchState
                    viewModelSwitchState = viewModel.switchState;
                }
                updateRegistration(4, viewModelSwitchState);
                if (viewModelSwitchState != null) {
                    // read viewModel.switchState.get()
                    viewModelSwitchStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchState.get());
                }
            }
        }
        // Each view is written under the same mask that decided whether its value was read, so no
        // view is set from a default left by a skipped read.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIconGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFieldGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValueGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rewardsSwitch, viewModelSwitchStateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.field
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel.switchState
        flag 5 (0x20L): null
    flag mapping end*/
}
