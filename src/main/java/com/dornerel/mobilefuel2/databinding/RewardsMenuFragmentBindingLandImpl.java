/*
 * Binds the landscape-named rewards menu layout, whose root is a LinearLayout, to a
 * RegisterClickViewModel. The same four ObservableField<String> values fill titleText, nameText,
 * tierText and expiryText. The only click handler, onEditClick, goes on contentLayout. Setters and
 * change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings consumes
 * those bits to decide which views to rewrite.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vons.mobilefuel2.R;

/**
 * Differs from RewardsMenuFragmentBindingImpl in its root type, its single listener, and the views
 * it passes as null to the shared base constructor.
 */
public class RewardsMenuFragmentBindingLandImpl extends RewardsMenuFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This id table includes map_menu and leaves out lyt_header and txtInfo, which the
        // RelativeLayout variant lists.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 are bound views and slots 6 to 14 are id-only, so the count passed to
        // mapBindings is 15.
        sViewsWithIds.put(R.id.map_menu, 6);
        sViewsWithIds.put(R.id.rewards_header, 7);
        sViewsWithIds.put(R.id.rewards_available, 8);
        sViewsWithIds.put(R.id.barline_1, 9);
        sViewsWithIds.put(R.id.next_reward_txt, 10);
        sViewsWithIds.put(R.id.rewards_bar, 11);
        sViewsWithIds.put(R.id.points, 12);
        sViewsWithIds.put(R.id.barline_2, 13);
        sViewsWithIds.put(R.id.txtMFAInfo, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created lazily on the first pass with a non-null view model, then reused by swapping its
     * target through setValue.
     */
    private RewardsMenuFragmentBindingLandImpl.OnClickListenerImpl mClickListener;
    /**
     * Pending-work bits, accessed under synchronized(this) after construction. invalidateAll in
     * the constructor replaces the initial all-ones value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public RewardsMenuFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots from root's view tree before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RewardsMenuFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches observable slots 0 to 4. The four null arguments leave those
        // base-class fields empty here, and bindings[6] is an ImageView found by id only, so
        // nothing binds to it.
        super(bindingComponent, root, 5
                , null
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[3]
                , null
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.dornerel.mobilefuel2.activities.util.RewardsArcProgressBar) bindings[11]
                , (android.widget.TextView) bindings[7]
                , null
                , (android.widget.TextView) bindings[14]
        );
        // Clears the lookup tags on the six bound views in slots 0 to 5.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.tierText.setTag(null);
        this.expiryText.setTag(null);
        setRootTag(root);
        // The first pass writes every view: with no view model yet, the texts become null and
        // contentLayout gets no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices because 0x20 already matches every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 173 is accepted; other ids return false, and a wrong type throws on the
        // cast.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Re-points local slot 4 at the new view model so its notifications reach
        // onViewModelChanged. A null argument leaves slot 4 unwatched.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask, so setting a view model rewrites all four texts and the
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the text fields and slot 4 is the view model. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFourthTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardAmountText, int fieldId) {
        // Only field id 0 sets bit 0x1, which mask 0x31 turns into a tierText update alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardHintText, int fieldId) {
        // Bit 0x2 leads to an expiryText update only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardExpiryText, int fieldId) {
        // Bit 0x4 leads to a titleText update only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointsText, int fieldId) {
        // Bit 0x8 leads to a nameText update only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        // Bit 0x10 redoes every text and the listener.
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
        // The flags are taken and cleared atomically, so a change that arrives during this pass
        // starts another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRewardAmountTextGet = null;
        java.lang.String viewModelRewardHintTextGet = null;
        java.lang.String viewModelRewardExpiryTextGet = null;
        java.lang.String viewModelRewardPointsTextGet = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardAmountText = null;
        com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBindingLandImpl.OnClickListenerImpl viewModelOnEditClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardHintText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardExpiryText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointsText = null;

        // 0x3f covers all six bits, so this block is skipped when nothing is pending.
        if ((dirtyFlags & 0x3fL) != 0) {
                // For example, if only rewardHintText changed, dirtyFlags is 0x2, so this 0x31
                // test fails and only the 0x32 block reads anything.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rewardAmountText
                            viewModelRewardAmountText = viewModel.rewardAmountText;
                        }
                        // Also runs with a null field, so a field from a replaced view model stops
                        // triggering rebinds here.
                        updateRegistration(0, viewModelRewardAmountText);


                        if (viewModelRewardAmountText != null) {
                            // read viewModel.rewardAmountText.get()
                            viewModelRewardAmountTextGet = viewModelRewardAmountText.get();
                        }
                }
                // The listener depends only on which view model is set, so the text-field bits are
                // excluded from this mask.
                if ((dirtyFlags & 0x30L) != 0) {

                        // read !viewModel
                        {
                            com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModelOnEditClickAndroidViewViewOnClickListenerValue = viewModel;

                            // With viewModel null the listener local stays null, and
                            // contentLayout's earlier handler is removed below.
                            if (viewModel != null) {
                                // read viewModel::onEditClick
                                if (mClickListener == null) {
                                    mClickListener = new OnClickListenerImpl();
                                }
                                viewModelOnEditClickAndroidViewViewOnClickListener = mClickListener.setValue(viewModelOnEditClickAndroidViewViewOnClickListenerValue);
                            }
                        }
                }
                // Slot 1 and bit 0x2, the same steps as the amount block.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rewardHintText
                            viewModelRewardHintText = viewModel.rewardHintText;
                        }
                        updateRegistration(1, viewModelRewardHintText);


                        if (viewModelRewardHintText != null) {
                            // read viewModel.rewardHintText.get()
                            viewModelRewardHintTextGet = viewModelRewardHintText.get();
                        }
                }
                // Slot 2 and bit 0x4.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rewardExpiryText
                            viewModelRewardExpiryText = viewModel.rewardExpiryText;
                        }
                        updateRegistration(2, viewModelRewardExpiryText);


                        if (viewModelRewardExpiryText != null) {
                            // read viewModel.rewardExpiryText.get()
                            viewModelRewardExpiryTextGet = viewModelRewardExpiryText.get();
                        }
                }
                // Slot 3 and bit 0x8.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rewardPointsText
                            viewModelRewardPointsText = viewModel.rewardPointsText;
                        }
                        updateRegistration(3, viewModelRewardPointsText);


                        if (viewModelRewardPointsText != null) {
                            // read viewModel.rewardPointsText.get()
                            viewModelRewardPointsTextGet = viewModelRewardPointsText.get();
                        }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // contentLayout forwards clicks to onEditClick. This variant sets no terms-of-service
            // handler.
            this.contentLayout.setOnClickListener(viewModelOnEditClickAndroidViewViewOnClickListener);
        }
        // Each write uses the same mask as its read block. titleText shows rewardExpiryText,
        // nameText shows rewardPointsText, tierText shows rewardAmountText, and expiryText shows
        // rewardHintText.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelRewardExpiryTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelRewardPointsTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierText, viewModelRewardAmountTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, viewModelRewardHintTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current click target, replaced each time the listener is rebuilt with a non-null view
         * model.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // A null result lets setOnClickListener clear the handler directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through an installed handler, which setValue allowed only for a
            // non-null value.
            value.onEditClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rewardAmountText
        flag 1 (0x2L): viewModel.rewardHintText
        flag 2 (0x4L): viewModel.rewardExpiryText
        flag 3 (0x8L): viewModel.rewardPointsText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
      flag mapping end*/
}
