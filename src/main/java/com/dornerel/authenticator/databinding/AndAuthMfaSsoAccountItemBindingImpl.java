/*
 * Shows one account in the SSO account list. setAccount stores the account and marks bit 0x1; the
 * next executeBindings pass reads its formatted text and selected state. The selected state drives
 * both the radio button and the item layout's background drawable, and a null text falls back to
 * an empty string. No field of the account is observed, so a change inside the same account object
 * appears only after setAccount or invalidateAll runs again.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthMfaSsoAccountItemBindingImpl extends AndAuthMfaSsoAccountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression get fixed slots after the four tagged ones: the
     * image list at 4 and the click view at 5, giving six slots for mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ssoImageList, 4);
        sViewsWithIds.put(R.id.itemClickView, 5);
    }

    public AndAuthMfaSsoAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AndAuthMfaSsoAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views are cleared; the image list and click view were found by id
        // and carry no binding tag.
        this.cardView.setTag(null);
        this.radioButton.setTag(null);
        this.ssoItemLyt.setTag(null);
        this.textEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is inside the 0x3 mask, so a full invalidation recomputes text, check state and
     * background exactly as a new account does.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((com.dornerel.authenticator.sso.model.AppsAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no comparison with the current account, so setting the same object again still
     * forces a rebind and picks up changes made inside it.
     */
    @Override
    public void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes made during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
        java.lang.String accountFetchFormattedAccount = null;
        boolean accountIsSelected = false;
        boolean accountFetchFormattedAccountJavaLangObjectNull = false;
        android.graphics.drawable.Drawable accountIsSelectedSsoItemLytDrawableMfaSsoItemSelectedSsoItemLytDrawableMfaSsoItemUnSelected = null;
        java.lang.String accountFetchFormattedAccountJavaLangObjectNullAccountFetchFormattedAccountJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null account, selected stays false and the text null. The radio is
                // unchecked, the background uses the unselected drawable, and the text view gets
                // an empty string.
                if (account != null) {
                    // read account.fetchFormattedAccount()
                    accountFetchFormattedAccount = account.fetchFormattedAccount();
                    // read account.isSelected()
                    accountIsSelected = account.isSelected();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(accountIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read account.fetchFormattedAccount() != null
                accountFetchFormattedAccountJavaLangObjectNull = (accountFetchFormattedAccount) != (null);
                // read account.isSelected() ? @drawable/mfa_sso_item_selected : @drawable/mfa_sso_item_un_selected
                accountIsSelectedSsoItemLytDrawableMfaSsoItemSelectedSsoItemLytDrawableMfaSsoItemUnSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(ssoItemLyt.getContext(), (accountIsSelected) ? (R.drawable.mfa_sso_item_selected) : (R.drawable.mfa_sso_item_un_selected));

                if ((dirtyFlags & 0x3L) != 0) {
                    if(accountFetchFormattedAccountJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Example: fetchFormattedAccount returning null yields "", while a non-null value such as
        // a formatted address passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                // read account.fetchFormattedAccount() != null ? account.fetchFormattedAccount() : ""
                accountFetchFormattedAccountJavaLangObjectNullAccountFetchFormattedAccountJavaLangString = ((accountFetchFormattedAccountJavaLangObjectNull) ? (accountFetchFormattedAccount) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a selected account gives a checked radio button and the selected
            // background, resolved through AppCompatResources with the item layout's context. An
            // unselected one gives the reverse.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, accountIsSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ssoItemLyt, accountIsSelectedSsoItemLytDrawableMfaSsoItemSelectedSsoItemLytDrawableMfaSsoItemUnSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, accountFetchFormattedAccountJavaLangObjectNullAccountFetchFormattedAccountJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
        flag 2 (0x4L): account.fetchFormattedAccount() != null is false
        flag 3 (0x8L): account.fetchFormattedAccount() != null is true
        flag 4 (0x10L): account.isSelected() is false
        flag 5 (0x20L): account.isSelected() is true
    flag mapping end*/
}
