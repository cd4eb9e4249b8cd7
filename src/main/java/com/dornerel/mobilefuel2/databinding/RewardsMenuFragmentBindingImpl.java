/*
 * Binds the rewards menu layout to a RegisterClickViewModel. Four ObservableField<String> values
 * on the view model feed four TextViews, and two of its methods become click handlers on logoImage
 * and bannerText. At construction, mapBindings locates the views once and places them in a slot
 * array, which is handed to the RewardsMenuFragmentBinding constructor. setViewModel and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set, using the bit
 * meanings listed in the flag mapping block at the end of the class.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

/**
 * Binding for the layout whose root is a RelativeLayout and which has both logoImage and
 * bannerText. executeBindings is the only method here that writes text or listeners to views.
 */
public class RewardsMenuFragmentBindingImpl extends RewardsMenuFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. They take slots 7 to 16, after the
        // seven bound views in slots 0 to 6, which is why mapBindings is given a count of 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_header, 7);
        sViewsWithIds.put(R.id.rewards_header, 8);
        sViewsWithIds.put(R.id.rewards_available, 9);
        sViewsWithIds.put(R.id.barline_1, 10);
        sViewsWithIds.put(R.id.next_reward_txt, 11);
        sViewsWithIds.put(R.id.rewards_bar, 12);
        sViewsWithIds.put(R.id.points, 13);
        sViewsWithIds.put(R.id.barline_2, 14);
        sViewsWithIds.put(R.id.txtInfo, 15);
        sViewsWithIds.put(R.id.txtMFAInfo, 16);
    }
    /**
     * Root view from slot 0. It is kept only so its tag can be cleared, and no binding writes to
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first pass that sees a non-null view model and reused after that. setValue
     * swaps the target view model in place instead of allocating a new listener on each rebind.
     */
    private RewardsMenuFragmentBindingImpl.OnClickListenerImpl mFirstClickListener;
    /**
     * Same lazy, reused pattern as mFirstClickListener, but it forwards clicks to
     * onTermsOfServiceClick.
     */
    private RewardsMenuFragmentBindingImpl.OnClickListenerImpl1 mSecondClickListener;
    /**
     * Bit set of pending work. It starts with every bit set, but the constructor's invalidateAll
     * overwrites it with 0x20 before any binding runs. Every later read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root's view tree and fills a 17-element array. Bound views go to their own
     * slots, and id-only views go to the slots given in sViewsWithIds.
     */
    public RewardsMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RewardsMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers observable slots 0 to 4, which updateRegistration uses
        // below. The two null arguments leave those base-class fields empty for this layout.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , null
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , null
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (com.dornerel.mobilefuel2.activities.util.RewardsArcProgressBar) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
        );
        // Clears the tags that mapBindings used to locate each of the seven bound views.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.tierText.setTag(null);
        this.bannerText.setTag(null);
        this.expiryText.setTag(null);
        // Associates this binding with root so it can later be looked up from the view.
        setRootTag(root);
        // Queues a first pass with bit 0x20, so every view is written even before a view model is
        // set. With viewModel still null, all four texts become null and both click handlers are
        // removed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x20 alone satisfies every mask tested in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the field at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 173 is recognised; any other id returns false and changes nothing. A value that
        // is not a RegisterClickViewModel makes the cast throw ClassCastException.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Moves the change listener in local slot 4 from the previous view model to this one, so
        // its notifications reach onFieldChange case 4. A null argument leaves slot 4 with no
        // listener.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every mask in executeBindings. For example, after
            // setViewModel(vm) the flags are 0x10, and 0x10 & 0x31, 0x32, 0x34, 0x38 and 0x30 are
            // all non-zero, so every text and both listeners are recomputed.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 173 changed. requestRebind then
        // schedules executeBindings rather than running it directly.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 3 are the four text fields
        // and 4 is the view model. Returning true reports that a rebind is needed, while unknown
        // slots return false.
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
        // Only field id 0 marks a change; any other id returns false and sets no bit. Bit 0x1 is
        // caught only by mask 0x31, so only tierText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardHintText, int fieldId) {
        // Bit 0x2 is caught only by mask 0x32, so only expiryText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardExpiryText, int fieldId) {
        // Bit 0x4 is caught only by mask 0x34, so only titleText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPointsText, int fieldId) {
        // Bit 0x8 is caught only by mask 0x38, so only nameText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        // Bit 0x10 matches every mask, so a notification from the view model itself redoes all
        // texts and both listeners.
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
        // The flags are copied and cleared under the lock. A change arriving while views are being
        // written then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRewardAmountTextGet = null;
        java.lang.String viewModelRewardHintTextGet = null;
        java.lang.String viewModelRewardExpiryTextGet = null;
        java.lang.String viewModelRewardPointsTextGet = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBindingImpl.OnClickListenerImpl viewModelOnEditClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardAmountText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardHintText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardExpiryText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPointsText = null;
        com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBindingImpl.OnClickListenerImpl1 viewModelOnTermsOfServiceClickAndroidViewViewOnClickListener = null;

        // 0x3f is the union of all six bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {
                // For example, if only rewardAmountText changed, dirtyFlags is 0x1. Then 0x1 &
                // 0x31 is non-zero and this block runs, while 0x1 & 0x30, 0x32, 0x34 and 0x38 are
                // all 0, so tierText is the only view touched below.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rewardAmountText
                            viewModelRewardAmountText = viewModel.rewardAmountText;
                        }
                        // Registration also runs with null, so a field belonging to an earlier
                        // view model stops notifying. A null field or null value ends up as
                        // setText with null.
                        updateRegistration(0, viewModelRewardAmountText);


                        if (viewModelRewardAmountText != null) {
                            // read viewModel.rewardAmountText.get()
                            viewModelRewardAmountTextGet = viewModelRewardAmountText.get();
                        }
                }
                // The listeners depend only on which view model is set, so their mask 0x30 leaves
                // out the four field bits.
                if ((dirtyFlags & 0x30L) != 0) {

                        // read !viewModel
                        {
                            com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModelOnEditClickAndroidViewViewOnClickListenerValue = viewModel;
                            com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModelOnTermsOfServiceClickAndroidViewViewOnClickListenerValue = viewModel;

                            // When viewModel is null, both listener locals stay null, and the
                            // setOnClickListener calls below remove any earlier handlers.
                            if (viewModel != null) {
                                // read viewModel::onEditClick
                                if (mFirstClickListener == null) {
                                    mFirstClickListener = new OnClickListenerImpl();
                                }
                                // setValue returns the listener itself here because its argument
                                // is known to be non-null.
                                viewModelOnEditClickAndroidViewViewOnClickListener = mFirstClickListener.setValue(viewModelOnEditClickAndroidViewViewOnClickListenerValue);
                                // read viewModel::onTermsOfServiceClick
                                if (mSecondClickListener == null) {
                                    mSecondClickListener = new OnClickListenerImpl1();
                                }
                                viewModelOnTermsOfServiceClickAndroidViewViewOnClickListener = mSecondClickListener.setValue(viewModelOnTermsOfServiceClickAndroidViewViewOnClickListenerValue);
                            }
                        }
                }
                // Same read-and-register steps as the amount block, for slot 1 and bit 0x2.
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
        // logoImage forwards clicks to onEditClick, and bannerText forwards them to
        // onTermsOfServiceClick. A null local clears that view's handler.
        if ((dirtyFlags & 0x30L) != 0) {

            this.logoImage.setOnClickListener(viewModelOnEditClickAndroidViewViewOnClickListener);
            this.bannerText.setOnClickListener(viewModelOnTermsOfServiceClickAndroidViewViewOnClickListener);
        }
        // Each setText uses the same mask as the read block that filled its string, so a view is
        // rewritten only when its source may have changed. titleText shows rewardExpiryText.
        if ((dirtyFlags & 0x34L) != 0) {

            // The library adapter leaves the TextView alone when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelRewardExpiryTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // nameText shows rewardPointsText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelRewardPointsTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tierText shows rewardAmountText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierText, viewModelRewardAmountTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // expiryText shows rewardHintText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, viewModelRewardHintTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind that sees a
         * non-null view model.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only after setValue received a non-null value, so value is
            // set whenever this runs from an installed handler.
            value.onEditClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Same null-to-null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            value.onTermsOfServiceClick(arg0); 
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
