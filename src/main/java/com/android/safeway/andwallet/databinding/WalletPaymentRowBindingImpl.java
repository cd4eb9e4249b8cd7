/*
 * Fills one payment row from an Account and an AddPaymentsViewModel. It picks an icon, a label and
 * a detail line by account kind (ACH, prepaid or credit), decides which buttons show, and sets
 * whether the default-selection check box is checked and enabled. It also routes six click sources
 * back to the view model. Only the view model is observed, as local field 0; the account is a
 * plain variable, so a change inside an Account is not seen until setAccount or invalidateAll
 * runs. Setters and change callbacks mark low bits of mDirtyFlags. executeBindings copies those
 * bits, adds higher bits for each branch it takes, and uses them to decide which values to compute
 * and which views to update.
 */
package com.android.safeway.andwallet.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.model.Ach;
import com.android.safeway.andwallet.model.Balance;
import com.android.safeway.andwallet.model.Credit;
import com.android.safeway.andwallet.model.PrePaid;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public class WalletPaymentRowBindingImpl extends WalletPaymentRowBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds every one of the 11 slots through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    /**
     * balanceText and chevronImage are held here because the base constructor takes only the other
     * nine views; balanceText gets the row label, and chevronImage follows the secondary button's
     * visibility.
     */
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.ImageView chevronImage;
    /**
     * Source ids: mCallback14 is 1 (check box), mCallback15 is 2 (icon) and mCallback11 is 3 (row
     * layout), and all three call setDefaultPaymentOption; mCallback17 is 4 (action button,
     * openAccountOptions), mCallback18 is 5 (secondary button, onVerifyClick) and mCallback19 is 6
     * (primary button, onAddFundsForSvc).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public WalletPaymentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WalletPaymentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the view model; the account is never registered, so it has
        // no slot.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.selectedCheckBox.setTag(null);
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.rowLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[4];
        this.balanceText.setTag(null);
        this.chevronImage = (android.widget.ImageView) bindings[8];
        this.chevronImage.setTag(null);
        this.detailsLayout.setTag(null);
        this.aliasText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        mCallback15 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        // Schedules the first bind; listeners are attached only on a bind that carries 0x10, which
        // only invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone drives a full refresh, because each mask that executeBindings tests
                // (0x12, 0x13, 0x17, 0x1b, 0x1f) contains it.
                mDirtyFlags = 0x10L;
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
        // Accepts BR.account and BR.viewModel; any other id returns false.
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((com.android.safeway.andwallet.model.Account) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable com.android.safeway.andwallet.model.Account Account) {
        // The account is stored without updateRegistration, so only a new setAccount call
        // refreshes the row for it; bit 0x2 is part of every account-dependent mask.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel) {
        // Moves the observer on local field 0 to the new view model before storing it, so its BR.p
        // and BR.e0 changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.p) {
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
        // Any other view model property returns false and causes no rebind of this row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during binding sets a
            // fresh bit for the next pass; the local copy then also collects the derived bits
            // added below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account account = mAccount;
        AddPaymentsViewModel viewModel = mViewModel;
        // Stays VISIBLE unless the hide rule further down applies.
        int actionButtonVisibility = View.VISIBLE;
        Ach accountAch;
        boolean hasAch;
        boolean isDefaultCard;
        PrePaid accountPrepaid;
        boolean viewModelSvcAvailable;
        boolean hasPrepaid;
        Drawable viewModelGetAccountIcon;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x13 gates the ACH lookup and the icon, so a change to only BR.p or BR.e0
            // leaves both untouched, with hasAch false at this point.
            if ((dirtyFlags & 0x13L) != 0) {
                accountAch = account != null ? account.getAch() : null;
                // getPaymentIcon is called even when the account is null.
                viewModelGetAccountIcon = viewModel != null ? viewModel.getPaymentIcon(account) : null;
                hasAch = accountAch != null;
                // Derived ACH bits: 0x400 and 0x100000 mean the account has an Ach, and 0x200 and
                // 0x80000 mean it has none. They are set only when the account or listeners are
                // dirty, so the icon description and alias text are chosen only then.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (hasAch) {
                        dirtyFlags |= 0x400L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    // 0x4000 and 0x2000 choose between the bank label and the prepaid-or-credit
                    // label for balanceText.
                    dirtyFlags |= hasAch ? 0x4000L : 0x2000L;
                }
            } else {
                hasAch = false;
                accountAch = null;
                viewModelGetAccountIcon = null;
            }
            String accountFdAccountId = account != null ? account.getFdAccountId() : null;
            String viewModelDefaultCardId = viewModel != null ? viewModel.getDefaultCardId() : null;
            // An account is the default card when getDefaultCardId equals its fd account id. A
            // null default id gives false, and so does a null account id against a non-null
            // default; for example, default "A1" and account "A1" give true.
            isDefaultCard = viewModelDefaultCardId != null ? viewModelDefaultCardId.equals(accountFdAccountId) : false;
            if ((dirtyFlags & 0x1fL) != 0) {
                dirtyFlags |= isDefaultCard ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                accountPrepaid = account != null ? account.getPrepaid() : null;
                // Mask 0x1b adds the svc bit 0x8 to the sources in 0x13, so an svc change reaches
                // the prepaid and visibility logic.
                viewModelSvcAvailable = viewModel != null ? viewModel.getSvcAvailable() : false;
                if (viewModelSvcAvailable) {
                    // 0x1000 triggers the ACH re-read below, and 0x100000000 the missing-credit
                    // check; 0x800 and 0x80000000 mark svc as unavailable.
                    dirtyFlags |= 0x1000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x80000000L;
                }
                hasPrepaid = accountPrepaid != null;
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= hasPrepaid ? 0x10000L : 0x8000L;
                }
                // The prepaid choice is combined with the no-ACH bits: 0x10000000 (prepaid) uses
                // the wallet id as the label, 0x40000000 (prepaid) builds the balance text, and
                // 0x20000000 (not prepaid) uses the credit alias.
                if ((dirtyFlags & 0x200L) != 0) {
                    dirtyFlags |= hasPrepaid ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    dirtyFlags |= hasPrepaid ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    dirtyFlags |= hasPrepaid ? 0x40000000L : 0x20000000L;
                }
            } else {
                hasPrepaid = false;
                viewModelSvcAvailable = false;
                accountPrepaid = null;
            }
        } else {
            isDefaultCard = false;
            hasPrepaid = false;
            hasAch = false;
            viewModelSvcAvailable = false;
            accountAch = null;
            accountPrepaid = null;
            viewModelGetAccountIcon = null;
        }
        Credit accountCredit;
        String creditAlias;
        String accountDetailText;
        // 0x60000000 joins the two no-ACH detail cases, so the credit alias or the prepaid balance
        // is read only when one of them applies.
        if ((dirtyFlags & 0x60000000L) != 0) {
            if ((dirtyFlags & 0x20000000L) != 0) {
                accountCredit = account != null ? account.getCredit() : null;
                creditAlias = accountCredit != null ? accountCredit.getAlias() : null;
            } else {
                accountCredit = null;
                creditAlias = null;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (account != null) {
                    accountPrepaid = account.getPrepaid();
                }
                Balance accountPrepaidBalance = accountPrepaid != null ? accountPrepaid.getBalance() : null;
                // A current balance of 12.5 gives "Balance $12.50". %.2f follows the default
                // locale, and a missing balance is formatted as the text null.
                accountDetailText = "Balance $" + String.format("%.2f", accountPrepaidBalance != null ? accountPrepaidBalance.getCurrentBalance() : null);
            } else {
                accountDetailText = null;
            }
        } else {
            accountDetailText = null;
            accountCredit = null;
            creditAlias = null;
        }
        boolean showPrimaryButton;
        String balanceLabel;
        if ((dirtyFlags & 0x210010000L) != 0) {
            // 0x200010000 covers a card that is not the default, or a prepaid account.
            if ((dirtyFlags & 0x200010000L) != 0) {
                if (viewModel != null) {
                    // When only BR.p changed, the 0x1b block was skipped and svc was left false,
                    // so it is read again here for any non-default card; the check box lock below
                    // depends on it.
                    viewModelSvcAvailable = viewModel.getSvcAvailable();
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSvcAvailable) {
                        dirtyFlags |= 0x1000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x80000000L;
                    }
                }
                // Starts as !svc for a prepaid account, and false otherwise.
                showPrimaryButton = (dirtyFlags & 0x10000L) != 0 ? !viewModelSvcAvailable : false;
            } else {
                showPrimaryButton = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
                // For a prepaid account without ACH the label is the wallet id; a null view model
                // leaves it null.
                balanceLabel = viewModel.getWalletId();
            } else {
                balanceLabel = null;
            }
        } else {
            showPrimaryButton = false;
            balanceLabel = null;
        }
        int primaryButtonVisibility;
        if ((dirtyFlags & 0x1bL) != 0) {
            // The primary button, whose click calls onAddFundsForSvc, shows only for a prepaid
            // account while svc is unavailable. For example, prepaid with svc false gives VISIBLE,
            // and a credit card gives GONE.
            if (!hasPrepaid) {
                showPrimaryButton = false;
            }
            dirtyFlags |= showPrimaryButton ? 0x1000000000L : 0x800000000L;
            primaryButtonVisibility = showPrimaryButton ? View.VISIBLE : View.GONE;
        } else {
            primaryButtonVisibility = View.VISIBLE;
        }
        boolean checkBoxEnabled;
        if ((dirtyFlags & 0x1fL) != 0) {
            // the default card and any card while stored value is available cannot be reselected
            boolean selectionLocked = isDefaultCard ? true : viewModelSvcAvailable;
            dirtyFlags |= selectionLocked ? 0x40000L : 0x20000L;
            // A non-default card with svc unavailable stays enabled; after a BR.p-only change, svc
            // was re-read above for non-default cards, so the lock still reflects it.
            checkBoxEnabled = !selectionLocked;
        } else {
            checkBoxEnabled = false;
        }
        // When only the svc bit 0x8 changed, the 0x13 block was skipped and hasAch stayed false,
        // so the Ach is read again here before achWithSvc uses it.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (account != null) {
                accountAch = account.getAch();
            }
            hasAch = accountAch != null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (hasAch) {
                    dirtyFlags |= 0x400L | 0x100000L;
                } else {
                    dirtyFlags |= 0x200L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= hasAch ? 0x4000L : 0x2000L;
            }
        }
        // True only when svc is available and the account has no Credit object; a null account
        // counts as having no credit.
        boolean noCredit = (dirtyFlags & 0x100000000L) != 0
                && (account != null ? account.getCredit() : accountCredit) == null;
        boolean achWithSvc;
        int aliasTextVisibility;
        int secondaryButtonVisibility;
        if ((dirtyFlags & 0x1bL) != 0) {
            // achWithSvc means the account has an Ach while svc is available; it feeds the action
            // button rule below.
            achWithSvc = viewModelSvcAvailable ? hasAch : false;
            if (!viewModelSvcAvailable) {
                noCredit = false;
            }
            dirtyFlags |= achWithSvc ? 0x1000000L : 0x800000L;
            if (noCredit) {
                dirtyFlags |= 0x100L | 0x4000000L;
            } else {
                dirtyFlags |= 0x80L | 0x2000000L;
            }
            // The alias text and the secondary group swap. For example, svc available with no
            // credit hides aliasText and shows the secondary button, chevron and status; any other
            // case does the opposite.
            aliasTextVisibility = noCredit ? View.GONE : View.VISIBLE;
            secondaryButtonVisibility = noCredit ? View.VISIBLE : View.GONE;
        } else {
            secondaryButtonVisibility = View.VISIBLE;
            aliasTextVisibility = View.VISIBLE;
            achWithSvc = false;
        }
        // For a non-ACH account, the icon description names a prepaid card or a credit card; the
        // ACH case is overridden further down.
        String iconDescription = (dirtyFlags & 0x200L) != 0
                ? iconImage.getResources().getString(hasPrepaid ? R.string.prepaid_card_description : R.string.credit_card_description)
                : null;
        // An ACH account shows its account number as the alias text.
        String aliasTextValue = (dirtyFlags & 0x100000L) != 0 && accountAch != null ? accountAch.getAccountNumber() : null;
        if ((dirtyFlags & 0x1bL) != 0) {
            // The action button, whose click calls openAccountOptions, is hidden for any prepaid
            // account and for an ACH account while svc is available.
            boolean hideActionButton = achWithSvc ? true : hasPrepaid;
            dirtyFlags |= hideActionButton ? 0x40L : 0x20L;
            if (hideActionButton) {
                actionButtonVisibility = View.GONE;
            }
        }
        // In the no-ACH branch, a non-prepaid account gets credit_card_label, while a prepaid one
        // keeps the wallet id chosen above; without 0x2000 the label is cleared.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!hasPrepaid) {
                balanceLabel = balanceText.getResources().getString(R.string.credit_card_label);
            }
        } else {
            balanceLabel = null;
        }
        // In the no-ACH branch, a credit account shows its alias, while a prepaid one keeps the
        // balance line.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (!hasPrepaid) {
                accountDetailText = creditAlias;
            }
        } else {
            accountDetailText = null;
        }
        long achDirtyFlags = dirtyFlags & 0x12L;
        if (achDirtyFlags != 0) {
            // Final alias text: the account number for ACH, the balance line for prepaid, and the
            // credit alias otherwise. ACH also overrides the icon description with
            // bank_account_description. Without 0x12, neither value is applied.
            if (hasAch) {
                iconDescription = iconImage.getResources().getString(R.string.bank_account_description);
            }
            if (!hasAch) {
                aliasTextValue = accountDetailText;
            }
        } else {
            aliasTextValue = null;
            iconDescription = null;
        }
        long iconDirtyFlags = dirtyFlags & 0x13L;
        if (iconDirtyFlags != 0) {
            // Final balanceText label: bank_account_label for ACH, the wallet id for prepaid, and
            // credit_card_label otherwise.
            if (hasAch) {
                balanceLabel = balanceText.getResources().getString(R.string.bank_account_label);
            }
        } else {
            balanceLabel = null;
        }
        // Listeners are set only on a full invalidation; each callback reads mAccount and
        // mViewModel at click time, so they need no rebinding when either changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryButton.setOnClickListener(mCallback19);
            this.secondaryButton.setOnClickListener(mCallback18);
            this.selectedCheckBox.setOnClickListener(mCallback14);
            this.iconImage.setOnClickListener(mCallback15);
            this.actionButton.setOnClickListener(mCallback17);
            this.rowLayout.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // chevronImage and statusText share the secondary button's visibility, so all three
            // appear together.
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.chevronImage.setVisibility(secondaryButtonVisibility);
            this.aliasText.setVisibility(aliasTextVisibility);
            this.statusText.setVisibility(secondaryButtonVisibility);
        }
        // The checked state leaves out the svc bit 0x8, because it depends only on isDefaultCard;
        // an svc change alone does not touch it.
        if ((dirtyFlags & 0x17L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, isDefaultCard);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.selectedCheckBox.setEnabled(checkBoxEnabled);
        }
        if (achDirtyFlags != 0) {
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(iconDescription);
            }
            TextViewBindingAdapter.setText(this.aliasText, aliasTextValue);
        }
        if (iconDirtyFlags != 0) {
            // The icon and the label are applied together under 0x13; the icon is whatever
            // getPaymentIcon returned, or null with no view model.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelGetAccountIcon);
            TextViewBindingAdapter.setText(this.balanceText, balanceLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at click time and does nothing when there is no view model;
        // case 5 calls onVerifyClick without passing the account.
        switch(sourceId) {
            case 1: {
                com.android.safeway.andwallet.model.Account account = mAccount;
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDefaultPaymentOption(account);
                }
                break;
            }
            case 2: {
                com.android.safeway.andwallet.model.Account account = mAccount;
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDefaultPaymentOption(account);
                }
                break;
            }
            case 3: {
                com.android.safeway.andwallet.model.Account account = mAccount;
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDefaultPaymentOption(account);
                }
                break;
            }
            case 4: {
                com.android.safeway.andwallet.model.Account account = mAccount;
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAccountOptions(account);
                }
                break;
            }
            case 5: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVerifyClick();
                }
                break;
            }
            case 6: {
                com.android.safeway.andwallet.model.Account account = mAccount;
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddFundsForSvc(account);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 account, 0x4 defaultCardId, 0x8 svcAvailable, 0x10 listeners; higher bits mark derived values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
