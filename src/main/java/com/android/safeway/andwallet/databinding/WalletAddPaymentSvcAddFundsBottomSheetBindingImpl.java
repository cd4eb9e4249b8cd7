/*
 * Binds the add-funds bottom sheet to an AddPaymentsViewModel. The amount buttons are highlighted
 * from the view model's amount text, and the add-funds button takes its label and its enabled look
 * from the amount and the ACH link state. ACH-dependent views are shown or hidden. setViewModel
 * and property changes on the view model set bits in mDirtyFlags, requestRebind schedules
 * executeBindings, and executeBindings reads the view model once per dirty group and writes the
 * results to the views. Clicks go through seven numbered listeners into _internalCallbackOnClick,
 * which forwards them to the view model that is current at click time. mDirtyFlags is only read or
 * written inside synchronized(this).
 */
package com.android.safeway.andwallet.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

/**
 * Implementing the Listener lets each numbered click listener call back into
 * _internalCallbackOnClick with its own id.
 */
public class WalletAddPaymentSvcAddFundsBottomSheetBindingImpl extends WalletAddPaymentSvcAddFundsBottomSheetBinding  implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 10 to 19 of the bindings array, so those views are found by id;
        // slots 0 to 9 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgPlusFunds, 10);
        sViewsWithIds.put(R.id.txtMoneyAdd1, 11);
        sViewsWithIds.put(R.id.imgPlusArrow1, 12);
        sViewsWithIds.put(R.id.imgPlusChase1, 13);
        sViewsWithIds.put(R.id.txtAccountNumber1, 14);
        sViewsWithIds.put(R.id.radioButton1, 15);
        sViewsWithIds.put(R.id.atmImgMsg, 16);
        sViewsWithIds.put(R.id.imgMsg1, 17);
        sViewsWithIds.put(R.id.txtMsg1, 18);
        sViewsWithIds.put(R.id.radioButton2, 19);
    }
    /**
     * Each listener carries the number it was built with, and that number alone decides which
     * view-model action runs. For example, mCallback2 is attached to thirdButton and calls
     * selectAmount25.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 20, one slot for each view index from 0 to 19 used by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WalletAddPaymentSvcAddFundsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the view model, registered
        // at slot 0 by setViewModel. Each cast must match the view type at its index, and the base
        // constructor's parameter order decides which field receives which view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the views that were located by tag, then marks the root with
        // this binding.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.secondContainer.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // The listeners are created once and reused; executeBindings attaches them only on a full
        // invalidation.
        mCallback4 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with only the invalidateAll bit, so
        // the first executeBindings binds every group and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting instead of OR-ing drops other pending bits, but 0x10 is part of every
                // group mask in executeBindings (0x13, 0x15, 0x17, 0x19), so no group is skipped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel) {
        // Registers the new view model, or null, as the observed object in local slot 0, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new view model rebinds all values. The click
            // listeners are not reattached, because only bit 0x10 does that.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot. Returning true tells the caller that the change needs
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all dirties every group through bit 0x1. BR.S sets 0x2, which the amount groups 0x13 and
     * 0x17 read. BR.f sets 0x4, read by groups 0x15 and 0x17. BR.e sets 0x8, read only by group
     * 0x19. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.S) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.f) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.e) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock. A change that arrives while the views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentsViewModel viewModel = mViewModel;
        // A local keeps its default (null, false or 0) when its group is not dirty. Each setter
        // below runs under the same mask that computed its value, so those defaults never reach a
        // view.
        Drawable btnAddFundsBackground = null;
        boolean notAchAdded = false;
        boolean isAchAdded = false;
        boolean amountTextEmpty = false;
        String achAccountNumber = null;
        String addAmountText = null;
        Drawable btnMoneyAdd1Background = null;
        int btnMoneyAdd1TextColor = 0;
        Drawable btnMoneyDying10Background = null;
        int btnMoneyDying10TextColor = 0;
        Drawable btnMoneyDying30Background = null;
        int btnMoneyDying30TextColor = 0;
        Drawable btnMoneyDying5Background = null;
        int btnMoneyDying5TextColor = 0;
        int btnMoneyDying50Visibility = 0;
        int txtAddAchSubDescVisibility = 0;
        Drawable imgCloseBtnDrawable = null;

        // 0x1f is the union of all input bits. Bits above 0x10 are only ever set later in this
        // local copy, never in mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Group 0x15 runs on bit 0x4 or a full rebind. With a null view model, isAchAdded
            // stays false, which gives the not-linked layout.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAchLinked
                    isAchAdded = viewModel.getAchLinked();
                }
                // record which branch of the conditional was taken
                if (isAchAdded) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. A linked ACH account hides sixthButton,
                // shows fourthText and gives firstImage the focustate icon; without a link the
                // reverse applies and firstImage shows the addbyachaction icon.
                btnMoneyDying50Visibility = isAchAdded ? 8 : 0;
                txtAddAchSubDescVisibility = isAchAdded ? 0 : 8;
                imgCloseBtnDrawable = AppCompatResources.getDrawable(firstImage.getContext(), isAchAdded ? R.drawable.icon_addproduct_focustate : R.drawable.icon_addbyachaction);
            }
            // Group 0x19 reads the account number only on bit 0x8 or a full rebind. A null view
            // model leaves it null, and null is what fourthText receives.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAchAccountNumber()
                    achAccountNumber = viewModel.getAchAccountNumber();
                }
            }
            // Group 0x17 covers both the amount bit 0x2 and the ACH bit 0x4, because the add-funds
            // button's background depends on both. That is why amountText is read here even when
            // only the ACH bit is dirty.
            if ((dirtyFlags & 0x17L) != 0) {
                String amountText = null;
                if (viewModel != null) {
                    // read viewModel.getAmountText()
                    amountText = viewModel.getAmountText();
                }
                // The nested group 0x13 leaves out the ACH bit, so the button label and the
                // highlight colours are recomputed only when the amount changes or on a full
                // rebind.
                if ((dirtyFlags & 0x13L) != 0) {
                    boolean amountIs25 = false;
                    boolean amountIs50 = false;
                    boolean amountIs75 = false;
                    boolean amountIs100 = false;
                    addAmountText = "Add " + amountText;
                    // The comparisons are exact string matches, so a value such as "$25.00"
                    // highlights no button. A null amount leaves all four flags false.
                    if(amountText!=null) {
                        amountIs25 = amountText.equals("$25");
                        amountIs50 = amountText.equals("$50");
                        amountIs75 = amountText.equals("$75");
                        amountIs100 = amountText.equals("$100");
                    }
                    if(amountIs25) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000000L;
                    }
                    if ((dirtyFlags & 0x13L) != 0) {
                        if(amountIs50) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x13L) != 0) {
                        if(amountIs75) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x13L) != 0) {
                        if(amountIs100) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // the button of the chosen amount is highlighted
                    btnMoneyDying10TextColor = amountIs25 ? getColorFromResource(thirdButton, R.color.white) : getColorFromResource(thirdButton, R.color.green);
                    // For example, "$50" makes only amountIs50 true, so fourthButton gets
                    // quitecircle_btnclick_capture with white text, while secondButton,
                    // thirdButton and fifthButton get quitecircle_btndefault with green text. The
                    // mapping is thirdButton $25, fourthButton $50, fifthButton $75 and
                    // secondButton $100.
                    btnMoneyDying10Background = AppCompatResources.getDrawable(thirdButton.getContext(), amountIs25 ? R.drawable.quitecircle_btnclick_capture : R.drawable.quitecircle_btndefault);
                    btnMoneyDying30Background = AppCompatResources.getDrawable(fourthButton.getContext(), amountIs50 ? R.drawable.quitecircle_btnclick_capture : R.drawable.quitecircle_btndefault);
                    btnMoneyDying30TextColor = getColorFromResource(fourthButton, amountIs50 ? R.color.white : R.color.green);
                    btnMoneyDying5TextColor = getColorFromResource(fifthButton, amountIs75 ? R.color.white : R.color.green);
                    btnMoneyDying5Background = AppCompatResources.getDrawable(fifthButton.getContext(), amountIs75 ? R.drawable.quitecircle_btnclick_capture : R.drawable.quitecircle_btndefault);
                    btnMoneyAdd1TextColor = getColorFromResource(secondButton, amountIs100 ? R.color.white : R.color.green);
                    btnMoneyAdd1Background = AppCompatResources.getDrawable(secondButton.getContext(), amountIs100 ? R.drawable.quitecircle_btnclick_capture : R.drawable.quitecircle_btndefault);
                }
                // Emptiness is tested outside group 0x13 so that it is known even when only the
                // ACH bit changed. A null amount does not count as empty.
                if (amountText != null) {
                    amountTextEmpty = amountText.equals("");
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    // A non-empty or null amount sets branch bit 0x200000, which the next block
                    // uses to decide whether to read the ACH state.
                    if (amountTextEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        // The button starts out disabled; only a non-empty amount can clear this below.
        boolean addFundsDisabled = true;
        // achLinked is read again because the read in group 0x15 is skipped when only the amount
        // bit 0x2 is dirty. Without this read, isAchAdded would keep its default of false and the
        // button would look disabled even with an account linked.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAchLinked
                isAchAdded = viewModel.getAchLinked();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (isAchAdded) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            notAchAdded = !isAchAdded;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // disabled without an amount, otherwise until an ACH account is added
            if (!amountTextEmpty) {
                // For example, "$25" with achLinked true gives notAchAdded false, so
                // addFundsDisabled is false and firstButton gets orgbtndefault. The same amount
                // with achLinked false, or an amount of "", gives orgbtndisable.
                addFundsDisabled = notAchAdded;
            }
            if (addFundsDisabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // Only the background follows addFundsDisabled; this method never sets the view's
            // enabled state.
            btnAddFundsBackground = AppCompatResources.getDrawable(firstButton.getContext(), addFundsDisabled ? R.drawable.orgbtndisable : R.drawable.orgbtndefault);
        }
        // The listener objects never change, so they are attached only on a full invalidation (bit
        // 0x10), which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            // firstButton calls onAddFundClick, sixthButton calls onLinkClick and secondImage
            // calls onCloseClick. secondButton, thirdButton, fourthButton and fifthButton select
            // $100, $25, $50 and $75 respectively.
            this.firstButton.setOnClickListener(mCallback7);
            this.secondButton.setOnClickListener(mCallback5);
            this.thirdButton.setOnClickListener(mCallback2);
            this.fourthButton.setOnClickListener(mCallback3);
            this.fifthButton.setOnClickListener(mCallback4);
            this.sixthButton.setOnClickListener(mCallback6);
            this.secondImage.setOnClickListener(mCallback1);
        }
        // All writes come after all reads, and each one is guarded by the mask that computed its
        // value, so a view is touched only when its inputs changed.
        if ((dirtyFlags & 0x13L) != 0) {
            // firstButton shows "Add " followed by the amount text, for example "Add $75".
            TextViewBindingAdapter.setText(this.firstButton, addAmountText);
            ViewBindingAdapter.setBackground(this.secondButton, btnMoneyAdd1Background);
            this.secondButton.setTextColor(btnMoneyAdd1TextColor);
            ViewBindingAdapter.setBackground(this.thirdButton, btnMoneyDying10Background);
            this.thirdButton.setTextColor(btnMoneyDying10TextColor);
            ViewBindingAdapter.setBackground(this.fourthButton, btnMoneyDying30Background);
            this.fourthButton.setTextColor(btnMoneyDying30TextColor);
            ViewBindingAdapter.setBackground(this.fifthButton, btnMoneyDying5Background);
            this.fifthButton.setTextColor(btnMoneyDying5TextColor);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            ViewBindingAdapter.setBackground(this.firstButton, btnAddFundsBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.sixthButton.setVisibility(btnMoneyDying50Visibility);
            ImageViewBindingAdapter.setImageDrawable(this.firstImage, imgCloseBtnDrawable);
            this.fourthText.setVisibility(txtAddAchSubDescVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, achAccountNumber);
        }
    }

    /**
     * sourceId is the number of the listener that was clicked. mViewModel is read at click time,
     * so a view model swapped in by setViewModel receives later clicks. When no view model is set,
     * the click does nothing, and an unknown id falls through the switch with no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel1 = mViewModel;
                boolean viewModel1JavaLangObjectNull = false;

                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.selectAmount25();
                }
                break;
            }
            case 3: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel2 = mViewModel;
                boolean viewModel2JavaLangObjectNull = false;

                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {
                    viewModel2.selectAmount50();
                }
                break;
            }
            case 4: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel3 = mViewModel;
                boolean viewModel3JavaLangObjectNull = false;

                viewModel3JavaLangObjectNull = (viewModel3) != (null);
                if (viewModel3JavaLangObjectNull) {
                    viewModel3.selectAmount75();
                }
                break;
            }
            case 5: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel4 = mViewModel;
                boolean viewModel4JavaLangObjectNull = false;

                viewModel4JavaLangObjectNull = (viewModel4) != (null);
                if (viewModel4JavaLangObjectNull) {
                    viewModel4.selectAmount100();
                }
                break;
            }
            case 6: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel5 = mViewModel;
                boolean viewModel5JavaLangObjectNull = false;

                viewModel5JavaLangObjectNull = (viewModel5) != (null);
                if (viewModel5JavaLangObjectNull) {
                    viewModel5.onLinkClick();
                }
                break;
            }
            case 7: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel6 = mViewModel;
                boolean viewModel6JavaLangObjectNull = false;

                viewModel6JavaLangObjectNull = (viewModel6) != (null);
                if (viewModel6JavaLangObjectNull) {
                    viewModel6.onAddFundClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.amountText
        flag 2 (0x4L): viewModel.achLinked
        flag 3 (0x8L): viewModel.achAccountNumber
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
