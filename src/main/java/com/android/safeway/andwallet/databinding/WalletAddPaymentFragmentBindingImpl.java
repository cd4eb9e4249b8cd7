/*
 * Binds the add-payment screen's views to an AddPaymentsViewModel and sends three button clicks
 * back to it. The constructor fills 24 view slots from the inflated layout, including two nested
 * bottom-sheet bindings, then calls invalidateAll so the first pass computes everything. Three
 * things set bits in mDirtyFlags: a new view model, a change to one of its properties, or a change
 * in either nested binding. executeBindings later takes those bits, recomputes only the
 * expressions whose masks they hit, writes visibility, text and backgrounds, and then runs the
 * nested bindings. Clicks read the current view model when they happen, so the listeners are
 * attached once and still work after the view model is replaced.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

/**
 * Also serves as the target of its three OnClickListener instances, which call
 * _internalCallbackOnClick with their source ids 1 to 3.
 */
public class WalletAddPaymentFragmentBindingImpl extends WalletAddPaymentFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the two bottom-sheet layouts, whose bindings land in slots 18
        // and 19 of the 24-slot array passed to the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_add_payment_ach_edit_bottom_sheet", "wallet_add_payment_svc_declined_bottom_sheet"},
            new int[] {18, 19},
            new int[] {com.android.safeway.andwallet.R.layout.wallet_add_payment_ach_edit_bottom_sheet,
                com.android.safeway.andwallet.R.layout.wallet_add_payment_svc_declined_bottom_sheet});
        // Views that have only an id and no expression go into slots 20 to 23, so the superclass
        // can still hold references to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.image_start, 20);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.image_center, 21);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.content_container, 22);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.image_end, 23);
    }
    /**
     * These views have bound expressions but no public field in the superclass, so they are kept
     * here for executeBindings to update.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * executeBindings attaches callbacks 1, 2 and 3 to addAchButton, cancelButton and payButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view and fills a 24-element array by slot, using the include and
     * id tables above; the private constructor then casts each slot to its view type.
     */
    public WalletAddPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WalletAddPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the ACH edit sheet, 1 is the declined
        // sheet and 2 is the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.android.safeway.andwallet.databinding.WalletAddPaymentAchEditBottomSheetBinding) bindings[18]
            , (com.android.safeway.andwallet.databinding.WalletAddPaymentSvcDeclinedBottomSheetBinding) bindings[19]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Marks each nested binding as contained in this one; executeBindings then runs them
        // itself through executeBindingsOn.
        setContainedBinding(this.achEditBottomSheet);
        setContainedBinding(this.svcDeclinedBottomSheet);
        // Each view's lookup tag is cleared once the view has been resolved from its slot.
        this.payButton.setTag(null);
        this.cancelButton.setTag(null);
        this.addAchButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.achContainer.setTag(null);
        this.declinedContainer.setTag(null);
        this.paymentList.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.aliasText.setTag(null);
        this.errorText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones field initializer with the single full-refresh bit 0x1000 and
        // schedules the first pass, which is the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: 0x1000 is part of every mask in
                // executeBindings, so this bit alone forces every expression and the listener
                // wiring to be recomputed.
                mDirtyFlags = 0x1000L;
        }
        // The nested bindings are invalidated too, so their views refresh in the same pass through
        // executeBindingsOn.
        achEditBottomSheet.invalidateAll();
        svcDeclinedBottomSheet.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding or either nested binding still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (achEditBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (svcDeclinedBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id changes nothing and returns false, which tells
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration on field 2 stops observing the old view model and starts observing the
     * new one, so its property changes arrive in onChangeViewModel. Bit 0x4 is in every mask, so a
     * new view model, null included, recomputes every dependent expression; it does not re-attach
     * click listeners, because that needs 0x1000.
     */
    @Override
    public void setViewModel(@Nullable AddPaymentsViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both nested bindings so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        achEditBottomSheet.setLifecycleOwner(lifecycleOwner);
        svcDeclinedBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field index that updateRegistration or the constructor's field count
     * assigned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAchEditBottomSheet((com.android.safeway.andwallet.databinding.WalletAddPaymentAchEditBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeSvcDeclinedBottomSheet((com.android.safeway.andwallet.databinding.WalletAddPaymentSvcDeclinedBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes count. Bit 0x1 lies outside the 0x1ffc gate, so it recomputes
     * nothing here; it only makes a pass run, in which executeBindingsOn refreshes the nested
     * sheet.
     */
    private boolean onChangeAchEditBottomSheet(com.android.safeway.andwallet.databinding.WalletAddPaymentAchEditBottomSheetBinding AchEditBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the ACH sheet, but using bit 0x2 for the declined sheet.
     */
    private boolean onChangeSvcDeclinedBottomSheet(com.android.safeway.andwallet.databinding.WalletAddPaymentSvcDeclinedBottomSheetBinding SvcDeclinedBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AddPaymentsViewModel ViewModel, int fieldId) {
        // Each property maps to one bit: svcAvailable 0x8, accountsVisible 0x10, ztpEnabled 0x20,
        // achLinked 0x40, achEnabled 0x80, balanceText 0x100, prepaidEnabled 0x200,
        // creditLimitReached 0x400, creditEnabled 0x800. A property not listed here returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            // A change to all properties sets 0x4, the same bit setViewModel sets, so every
            // view-model expression is recomputed.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.e0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.L) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.V) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.f) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.U) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.g0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.c0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.n) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.W) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost. The pass then has three stages: read the
     * getters whose mask bits are set, compute values that depend on earlier results, and write to
     * views only for the masks that were hit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAchLinked = false;
        int viewModelIsZtpEnabledViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetBalanceAmount = null;
        boolean viewModelGetBalanceAmountEquals = false;
        boolean viewModelGetBalanceAmountEqualsNot = false;
        int viewModelIsBalanceHiddenViewGONEViewVISIBLE = 0;
        int viewModelIsBalanceHiddenViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelCancelButtonBackground = null;
        java.lang.String viewModelGetAmount = null;
        int viewModelIsAccountsViewVISIBLEViewGONE = 0;
        boolean viewModelIsCreditLimitReached = false;
        boolean viewModelIsAchEnabledNot = false;
        java.lang.String balanceLabel = null;
        boolean viewModelIsCreditEnabledNot = false;
        boolean viewModelIsPrepaidEnabled = false;
        int viewModelCreditViewGONEViewVISIBLE = 0;
        java.lang.String viewModelBalanceText = null;
        int viewModelAchViewGONEViewVISIBLE = 0;
        int viewModelPrepaidViewVISIBLEViewGONE = 0;
        // The view model is read once into a local. When it is null, every getter is skipped and
        // each boolean stays false, so the ACH, credit, prepaid, accounts and title views all end
        // up GONE.
        com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;

        // flag bits above 0x1000 record which branch each dependent expression took
        if ((dirtyFlags & 0x1ffcL) != 0) {

            // Inside the 0x1ffc gate, which leaves out the nested-sheet bits 0x1 and 0x2, mask
            // 0x10c4 covers the full refresh, a new view model and bits 0x40 and 0x80. A false
            // getAchLinked result sets 0x8000000, and only that branch later reads getAchEnabled.
            if ((dirtyFlags & 0x10c4L) != 0) {
                if (viewModel != null) {
                    viewModelIsAchLinked = viewModel.getAchLinked();
                }
                if((dirtyFlags & 0x10c4L) != 0) {
                    if(viewModelIsAchLinked) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Mask 0x1024 adds bit 0x20 to the base bits; the getZtpEnabled result alone decides
            // whether titleText is VISIBLE or GONE.
            if ((dirtyFlags & 0x1024L) != 0) {
                boolean viewModelIsZtpEnabled = false;
                if (viewModel != null) {
                    viewModelIsZtpEnabled = viewModel.getZtpEnabled();
                }
                if((dirtyFlags & 0x1024L) != 0) {
                    if(viewModelIsZtpEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    viewModelIsZtpEnabledViewVISIBLEViewGONE = ((viewModelIsZtpEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1304 covers bits 0x100 and 0x200. An empty balance string sets 0x1000000000,
            // which later causes getPrepaidEnabled to be read; any other outcome sets 0x800000000.
            if ((dirtyFlags & 0x1304L) != 0) {
                if (viewModel != null) {
                    viewModelGetBalanceAmount = viewModel.getBalanceText();
                }
                if (viewModelGetBalanceAmount != null) {
                    viewModelGetBalanceAmountEquals = viewModelGetBalanceAmount.equals("");
                }
                if((dirtyFlags & 0x1304L) != 0) {
                    if(viewModelGetBalanceAmountEquals) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // The narrower mask 0x1104 is used because the subtitle text depends on bit 0x100
                // but not on 0x200. A result other than empty sets 0x4000000, so the label is
                // built below.
                if ((dirtyFlags & 0x1104L) != 0) {
                    viewModelGetBalanceAmountEqualsNot = !viewModelGetBalanceAmountEquals;
                    if((dirtyFlags & 0x1104L) != 0) {
                        if(viewModelGetBalanceAmountEqualsNot) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }
            }
            // This single getSvcAvailable value drives four views and the cancel background. True
            // shows mboundView13, aliasText and footerText, hides subtitleText and picks
            // cancel_button_alt_background; false does the reverse and picks
            // cancel_button_background.
            if ((dirtyFlags & 0x100cL) != 0) {
                boolean viewModelIsBalanceHidden = false;
                if (viewModel != null) {
                    viewModelIsBalanceHidden = viewModel.getSvcAvailable();
                }
                if((dirtyFlags & 0x100cL) != 0) {
                    if(viewModelIsBalanceHidden) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    viewModelIsBalanceHiddenViewGONEViewVISIBLE = ((viewModelIsBalanceHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelIsBalanceHiddenViewVISIBLEViewGONE = ((viewModelIsBalanceHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The drawable is resolved through the button's own context, so theme
                    // attributes resolve against that context.
                    viewModelCancelButtonBackground = AppCompatResources.getDrawable(cancelButton.getContext(), ((viewModelIsBalanceHidden) ? (R.drawable.cancel_button_alt_background) : (R.drawable.cancel_button_background)));
            }
            if ((dirtyFlags & 0x1004L) != 0) {
                if (viewModel != null) {
                    viewModelGetAmount = viewModel.getAmountText();
                }
            }
            // paymentList and errorText share this one value, so they are either both VISIBLE or
            // both GONE.
            if ((dirtyFlags & 0x1014L) != 0) {
                boolean viewModelIsAccounts = false;
                if (viewModel != null) {
                    viewModelIsAccounts = viewModel.getAccountsVisible();
                }
                if((dirtyFlags & 0x1014L) != 0) {
                    if(viewModelIsAccounts) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    viewModelIsAccountsViewVISIBLEViewGONE = ((viewModelIsAccounts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c04 covers bits 0x400 and 0x800. A reached limit sets 0x400000; otherwise
            // 0x200000 is set, which triggers the getCreditEnabled read below.
            if ((dirtyFlags & 0x1c04L) != 0) {
                if (viewModel != null) {
                    viewModelIsCreditLimitReached = viewModel.getCreditLimitReached();
                }
                if((dirtyFlags & 0x1c04L) != 0) {
                    if(viewModelIsCreditLimitReached) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
            // Entered only when getAchLinked returned false, so getAchEnabled is skipped whenever
            // the link alone already hides the ACH views.
            if ((dirtyFlags & 0x8000000L) != 0) {
                boolean viewModelIsAchEnabled = false;
                if (viewModel != null) {
                    viewModelIsAchEnabled = viewModel.getAchEnabled();
                }
                    viewModelIsAchEnabledNot = !viewModelIsAchEnabled;
            }
            // For example, a balance text of "12.50" gives "Balance: $12.50".
            if ((dirtyFlags & 0x4000000L) != 0) {
                    balanceLabel = ("Balance: $") + (viewModelGetBalanceAmount);
            }
            // Read only when the credit limit has not been reached.
            if ((dirtyFlags & 0x200000L) != 0) {
                boolean viewModelIsCreditEnabled = false;
                if (viewModel != null) {
                    viewModelIsCreditEnabled = viewModel.getCreditEnabled();
                }
                    viewModelIsCreditEnabledNot = !viewModelIsCreditEnabled;
            }
            // Read only when the balance text is empty, the only case in which the prepaid views
            // can be shown.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (viewModel != null) {
                    viewModelIsPrepaidEnabled = viewModel.getPrepaidEnabled();
                }
            }
            if ((dirtyFlags & 0x1c04L) != 0) {
                    // The credit views are hidden when the limit is reached or credit is disabled.
                    // VISIBLE results only when the limit is not reached and credit is enabled.
                    boolean viewModelCreditHidden = ((viewModelIsCreditLimitReached) ? (true) : (viewModelIsCreditEnabledNot));
                    if((dirtyFlags & 0x1c04L) != 0) {
                        if(viewModelCreditHidden) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    viewModelCreditViewGONEViewVISIBLE = ((viewModelCreditHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1104L) != 0) {
                // An empty balance shows the fixed text "Balance:$0.00" instead of the built
                // label.
                viewModelBalanceText = ((viewModelGetBalanceAmountEqualsNot) ? (balanceLabel) : ("Balance:$0.00"));
            }
            if ((dirtyFlags & 0x10c4L) != 0) {
                    // ACH views: linked gives GONE; not linked and enabled gives VISIBLE; not
                    // linked and disabled gives GONE.
                    boolean viewModelAchHidden = ((viewModelIsAchLinked) ? (true) : (viewModelIsAchEnabledNot));
                    if((dirtyFlags & 0x10c4L) != 0) {
                        if(viewModelAchHidden) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    viewModelAchViewGONEViewVISIBLE = ((viewModelAchHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1304L) != 0) {
                    // For example, an empty balance with prepaid enabled makes mboundView14 and
                    // mboundView8 VISIBLE, while a balance of "5.00" makes them GONE whatever
                    // prepaid returns.
                    boolean viewModelPrepaidShown = ((viewModelGetBalanceAmountEquals) ? (viewModelIsPrepaidEnabled) : (false));
                    if((dirtyFlags & 0x1304L) != 0) {
                        if(viewModelPrepaidShown) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    viewModelPrepaidViewVISIBLEViewGONE = ((viewModelPrepaidShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The new view model is handed to both nested sheets here and applied when
        // executeBindingsOn runs them at the end of the pass.
        if ((dirtyFlags & 0x1004L) != 0) {
            this.achEditBottomSheet.setViewModel(viewModel);
            this.svcDeclinedBottomSheet.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGetAmount);
        }
        // Listeners are attached only on a full refresh. They need no update when the view model
        // changes, because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.payButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback2);
            this.addAchButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x100cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelButton, viewModelCancelButtonBackground);
            this.mboundView13.setVisibility(viewModelIsBalanceHiddenViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(viewModelIsBalanceHiddenViewGONEViewVISIBLE);
            this.aliasText.setVisibility(viewModelIsBalanceHiddenViewVISIBLEViewGONE);
            this.footerText.setVisibility(viewModelIsBalanceHiddenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1304L) != 0) {
            this.mboundView14.setVisibility(viewModelPrepaidViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelPrepaidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {
            this.mboundView17.setVisibility(viewModelCreditViewGONEViewVISIBLE);
            this.declinedContainer.setVisibility(viewModelCreditViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10c4L) != 0) {
            this.mboundView7.setVisibility(viewModelAchViewGONEViewVISIBLE);
            this.achContainer.setVisibility(viewModelAchViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1014L) != 0) {
            this.paymentList.setVisibility(viewModelIsAccountsViewVISIBLEViewGONE);
            this.errorText.setVisibility(viewModelIsAccountsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBalanceText);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            this.titleText.setVisibility(viewModelIsZtpEnabledViewVISIBLEViewGONE);
        }
        // The nested bindings run last, after this pass has given them the current view model.
        executeBindingsOn(achEditBottomSheet);
        executeBindingsOn(svcDeclinedBottomSheet);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (addAchButton) calls onLinkClick, 2 (cancelButton) calls showSvcBottomSheet
        // and 3 (payButton) calls onAddCardClick; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;

                // With no view model set, the click is ignored; the same guard applies in the
                // other two cases.
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLinkClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSvcBottomSheet();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddCardClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
