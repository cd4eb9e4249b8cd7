/*
 * Keeps a rewards row in step with a PumpActivationViewModel. Four observable fields on the model
 * (rewardsApplied, rewardsAvailableFlag, rewardTitle and rewardExpiry) fill slots 0 to 3, and the
 * model itself fills slot 4; each slot's change callback sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, rereads and re-registers only the
 * fields whose bits are set, and then pushes the values into the title, description and switch
 * views. Setting the model or invalidating sets a bit that every field's mask includes, so all
 * four fields are refreshed.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class ActivationRewardsBindingImpl extends ActivationRewardsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon is mapped by id, into slot 4. The other children, whose tags are cleared
        // below, fill slots 1 to 3, with the root at 0, which gives an array of size 5.
        sViewsWithIds.put(R.id.rewards, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivationRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivationRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, matching the cases in onFieldChange.
        // The casts follow slot order: 2 is the description, 3 the switch, 4 the icon and 1 the
        // title.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardsSwitch.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every update mask (0x31, 0x32, 0x34, 0x38)
                // contains it, so the next pass rereads and rewrites all four views.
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
        // Id 173 is the only id routed to setViewModel; any other id returns false, so the caller
        // knows the variable was not taken.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel) {
        // Slot 4 watches the model itself, and passing null drops the old listener. Bit 0x10 is in
        // every update mask, so a new model makes the next pass reread all four fields and
        // re-register slots 0 to 3 against its observables.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 173 changed, then schedules a pass.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration. Each case casts back to the
        // type stored in that slot, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onClickableChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the rewardsApplied field. Only field id 0 counts; it sets 0x1, which reruns
     * only the clickable update, and any other id returns false.
     */
    private boolean onClickableChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRewardsAppliedGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the rewardsAvailableFlag field; its bit 0x2 reruns only the switch's checked
     * state.
     */
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRewardsAvailableFlagGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with rewardTitle; its bit 0x4 drives the titleText update.
     */
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardTitleGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered with rewardExpiry; its bit 0x8 drives the descriptionText update.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardExpiryGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel_, int fieldId) {
        // Slot 4 is the model. A whole-model notification sets 0x10, which every mask includes, so
        // all four fields are reread.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRewardExpiryGet = null;
        java.lang.String viewModelRewardTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRewardsAppliedGet = null;
        boolean viewModelRewardsAvailableFlagGet = false;
        com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel viewModel = mViewModel;
        boolean viewModelRewardsAppliedGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRewardsAvailableFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardExpiry = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardTitle = null;

        // 0x3f covers every bit, so any pending change enters this block. Each inner mask is one
        // field bit plus 0x10 (model) and 0x20 (invalidate all). For example, if only rewardExpiry
        // changed, the flags are 0x8: 0x8 & 0x38 is nonzero, while 0x8 & 0x31, 0x32 and 0x34 are
        // all zero. So only the expiry is read and only descriptionText is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardsApplied
                        viewModelRewardsAppliedGet = viewModel.rewardsApplied;
                    }
                    // Re-registering keeps slot 0 on the current model's field. With a null model
                    // the field stays null, and the slot is cleared.
                    updateRegistration(0, viewModelRewardsAppliedGet);


                    // safeUnbox turns a null Boolean into false, so an unset field leaves the
                    // switch unclickable.
                    if (viewModelRewardsAppliedGet != null) {
                        // read viewModel.rewardsApplied.get()
                        viewModelRewardsAppliedGetBoolean = ViewDataBinding.safeUnbox(viewModelRewardsAppliedGet.get());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardsAvailableFlag
                        viewModelRewardsAvailableFlag = viewModel.rewardsAvailableFlag;
                    }
                    updateRegistration(1, viewModelRewardsAvailableFlag);


                    // Same pattern for slot 1: a null model or an unset flag leaves the switch
                    // unchecked.
                    if (viewModelRewardsAvailableFlag != null) {
                        // read viewModel.rewardsAvailableFlag.get()
                        viewModelRewardsAvailableFlagGet = ViewDataBinding.safeUnbox(viewModelRewardsAvailableFlag.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardTitle
                        viewModelRewardTitle = viewModel.rewardTitle;
                    }
                    updateRegistration(2, viewModelRewardTitle);


                    // With no model or no field, the title stays null when it reaches setText.
                    if (viewModelRewardTitle != null) {
                        // read viewModel.rewardTitle.get()
                        viewModelRewardTitleGet = viewModelRewardTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardExpiry
                        viewModelRewardExpiry = viewModel.rewardExpiry;
                    }
                    updateRegistration(3, viewModelRewardExpiry);


                    if (viewModelRewardExpiry != null) {
                        // read viewModel.rewardExpiry.get()
                        viewModelRewardExpiryGet = viewModelRewardExpiry.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its own value
        // could have changed.
        if ((dirtyFlags & 0x38L) != 0) {

            // descriptionText shows the rewardExpiry value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelRewardExpiryGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rewardsSwitch, viewModelRewardsAvailableFlagGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Clickability comes from rewardsApplied, while the checked state comes from
            // rewardsAvailableFlag; the two update independently.
            this.rewardsSwitch.setClickable(viewModelRewardsAppliedGetBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // titleText shows the rewardTitle value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelRewardTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rewardsApplied
        flag 1 (0x2L): viewModel.rewardsAvailableFlag
        flag 2 (0x4L): viewModel.rewardTitle
        flag 3 (0x8L): viewModel.rewardExpiry
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
