/*
 * Binds an AddPaymentsViewModel to this layout and to its included add-funds sheet, turning view
 * model state into view visibility, text and click handling. Changes arrive through setViewModel,
 * onFieldChange or invalidateAll. Each of these ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Clicks on three views come back through _internalCallbackOnClick, which forwards them
 * to the view model held at click time, while the included sheet gets the same view model,
 * lifecycle owner and invalidation.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.model.Credit;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public class WalletAddPaymentAchEditBottomSheetBindingImpl extends WalletAddPaymentAchEditBottomSheetBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one nested layout, and that layout's binding fills slot 7 of
        // the nine-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_add_payment_svc_add_funds_bottom_sheet"},
            new int[] {7},
            new int[] {com.android.safeway.andwallet.R.layout.wallet_add_payment_svc_add_funds_bottom_sheet});
        // ach_edit_image has an id but no binding expression, so it is located by id and placed in
        // slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ach_edit_image, 8);
    }
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 means the included sheet
     * changed, 0x2 the view model was replaced, 0x4, 0x8 and 0x10 mean single view model
     * properties changed, and 0x20 means a full rebind. Higher bits are only set in a local copy
     * during executeBindings. The field starts at -1, so every bit reads as dirty until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor; the int given to each listener comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the inflated view tree into a nine-slot array: slot 7 is the included binding, slot 8
     * is the id-only image, and slots 0 to 6 hold the other views. The array is then handed to the
     * private constructor.
     */
    public WalletAddPaymentAchEditBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletAddPaymentAchEditBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the included sheet at id 0 and the view
        // model at id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBinding) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, while setRootTag below ties
        // the root view to this binding.
        this.root.setTag(null);
        // Makes this binding the container of the included sheet, so the sheet's rebind requests
        // go through this binding.
        setContainedBinding(this.svcAddFundsSheet);
        this.secondButton.setTag(null);
        this.firstButton.setTag(null);
        this.firstIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are assigned, because it schedules the first full pass,
        // and that pass attaches these listeners.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x20 and drops any other pending bits. This is enough because
     * 0x20 lies inside every mask that executeBindings tests directly. The included sheet is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        svcAddFundsSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if either this binding or the included sheet still has bits to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (svcAddFundsSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the state
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddPaymentsViewModel viewModel) {
        // Moves observation to the new view model under local id 1, so its property changes reach
        // onViewModelChanged. Bit 0x2 then refreshes every view that depends on the view model. A
        // null view model is accepted: every conditional view is then hidden and the title becomes
        // empty.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included sheet, so both bindings observe with one owner.
        super.setLifecycleOwner(lifecycleOwner);
        svcAddFundsSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under; returning true tells
        // ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onAddFundsChanged((com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAddFundsChanged(com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBinding AddFunds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets its own bit: BR._all sets 0x2, BR.T sets 0x4 (content visibility),
     * BR.d sets 0x8 (title, button label and ACH views), and BR.b0 sets 0x10 (add-funds
     * visibility). Any other id returns false and triggers nothing.
     */
    private boolean onViewModelChanged(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.T) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.d) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.b0) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentsViewModel viewModel = mViewModel;
        int profileReadyVisibility;
        int addFundsVisibility;
        int achViewsVisibility;
        boolean viewModelHasAch;
        boolean viewModelHasCredit = false;
        Account viewModelSelectedAccount;
        String secondButtonLabel;

        // 0x3e covers bits 0x2 to 0x20. If none of them is set, the else branch supplies neutral
        // defaults and only the included sheet is executed at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x26 is set by a full rebind, a replaced view model or the 0x4 property.
            if ((dirtyFlags & 0x26L) != 0) {
                boolean profileReady = false;
                if (viewModel != null) {
                    profileReady = viewModel.getProfileReady();
                }

                if ((dirtyFlags & 0x26L) != 0) {
                    if (profileReady) {
                            // Records which branch was taken. Of all such branch bits set in this
                            // method, only 0x4000 and 0x200 are read later.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // A true value gives VISIBLE and a false one gives GONE, so a null view model
                // hides contentLayout.
                profileReadyVisibility = ((profileReady) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                profileReadyVisibility = 0;
            }

            // 0x32 is set by a full rebind, a replaced view model or the 0x10 property.
            if ((dirtyFlags & 0x32L) != 0) {
                boolean addFundEnabled = false;
                if (viewModel != null) {
                    addFundEnabled = viewModel.getAddFundEnabled();
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (addFundEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                addFundsVisibility = ((addFundEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                addFundsVisibility = 0;
            }

            // 0x2a is set by a full rebind, a replaced view model or the 0x8 property; every value
            // derived from the selected account is recomputed together.
            if ((dirtyFlags & 0x2aL) != 0) {
                viewModelSelectedAccount = null;
                if (viewModel != null) {
                    viewModelSelectedAccount = viewModel.getSelectedAccount();
                }

                // the selected account is a bank account when it carries ACH data
                viewModelHasAch = viewModelSelectedAccount != null && viewModelSelectedAccount.getAch() != null;

                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModelHasAch) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            // 0x4000 marks the non-ACH path, which is the only case that needs
                            // credit data for the title.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                achViewsVisibility = ((viewModelHasAch) ? (View.VISIBLE) : (View.GONE));
                secondButtonLabel = secondButton.getResources().getString(viewModelHasAch ? R.string.ach_button_label : R.string.no_ach_button_label);
            }
            else {
                secondButtonLabel = null;
                viewModelSelectedAccount = null;
                achViewsVisibility = 0;
                viewModelHasAch = false;
            }
        }
        else {
            secondButtonLabel = null;
            viewModelSelectedAccount = null;
            profileReadyVisibility = 0;
            achViewsVisibility = 0;
            addFundsVisibility = 0;
            viewModelHasAch = false;
        }

        Credit viewModelSelectedAccountCredit = null;
        // Runs only on the non-ACH path: it re-reads the selected account and checks whether it
        // has credit data.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelSelectedAccount = viewModel.getSelectedAccount();
            }
            if (viewModelSelectedAccount != null) {
                viewModelSelectedAccountCredit = viewModelSelectedAccount.getCredit();
            }
            viewModelHasCredit = viewModelSelectedAccountCredit != null;

            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelHasCredit) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        String creditTitle = null;
        // For an account with credit, the title is the credit_label string, then " - ", then the
        // alias. For example, a label L and alias A give "L - A".
        if ((dirtyFlags & 0x200L) != 0) {
            String creditAlias = null;
            if (viewModelSelectedAccountCredit != null) {
                creditAlias = viewModelSelectedAccountCredit.getAlias();
            }
            creditTitle = titleText.getResources().getString(R.string.credit_label) + " - " + creditAlias;
        }
        // A non-ACH account without credit gets an empty title. On the ACH path creditTitle is
        // null and goes unused, because the ACH title takes precedence below.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (!viewModelHasCredit) {
                creditTitle = "";
            }
        }
        else {
            creditTitle = null;
        }

        String titleTextValue = null;
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: an account with ACH data shows ach_title, one with only credit shows "label
            // - alias", and one with neither, or a null account, shows an empty title.
            titleTextValue = viewModelHasAch ? titleText.getResources().getString(R.string.ach_title) : creditTitle;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            this.svcAddFundsSheet.getRoot().setVisibility(addFundsVisibility);
        }
        // The included sheet receives the view model only on a full rebind or a replacement, not
        // when a single property changes.
        if ((dirtyFlags & 0x22L) != 0) {
            this.svcAddFundsSheet.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind. Each listener reads mViewModel when clicked, so
            // replacing the view model needs no reattachment.
            this.secondButton.setOnClickListener(mCallback2);
            this.firstButton.setOnClickListener(mCallback3);
            this.firstIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, secondButtonLabel);
            // firstButton and thirdIcon share one visibility and are shown only when the selected
            // account has ACH data.
            this.firstButton.setVisibility(achViewsVisibility);
            this.thirdIcon.setVisibility(achViewsVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.contentLayout.setVisibility(profileReadyVisibility);
        }
        // Runs last, so the included sheet binds with the view model that was passed to it above.
        executeBindingsOn(svcAddFundsSheet);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the ones passed to the click callbacks in the constructor: 1 is the
        // first icon, 2 the second button and 3 the first button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null view model the click does nothing; cases 2 and 3 guard their calls
                // the same way.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestAchUpdate();
                }
                break;
            }
        }
    }
}
