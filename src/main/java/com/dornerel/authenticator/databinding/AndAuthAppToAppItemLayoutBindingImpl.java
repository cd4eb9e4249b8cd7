/*
 * Binds one account row of an app-to-app list. The account's email goes into a text view and its
 * selected state checks a radio button. Taps on the row container or on the radio button report
 * the account and its position to an item click listener. The setters for position, account and
 * itemClickListener each store the value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views they affect. Of the
 * three variables only account changes the views; position and the listener are read at click time
 * by _internalCallbackOnClick.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthAppToAppItemLayoutBindingImpl extends AndAuthAppToAppItemLayoutBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills slots 0 to 2 from the layout's binding tags and slots 3 and 4 from
        // this id table, so guideline and bannerLogoContainer are found by id; these slot numbers
        // must match the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.bannerLogoContainer, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AndAuthAppToAppItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 to 4, the highest being bannerLogoContainer's slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields registers no observable, which matches onFieldChange always
        // returning false. A change made inside the same AppsAccount object reaches the views only
        // after setAccount or invalidateAll sets a dirty bit.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already used these tags to locate the views, so they are cleared once
        // the fields hold the views.
        this.accountContainer.setTag(null);
        this.btnSelect.setTag(null);
        this.tvEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Source ids 1 and 2 let _internalCallbackOnClick tell a container click from a
        // radio-button click, though both branches do the same work.
        mCallback6 = new OnClickListener(this, 2);
        // invalidateAll runs last, after both callbacks exist, because the first executeBindings
        // hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with bit 0x8
                // alone. Both masks in executeBindings include 0x8 (0xa is 0x8 plus the account
                // bit 0x2), so this single bit still refreshes every view and attaches the click
                // callbacks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three this layout declares.
        boolean variableSet = true;
        if (BR.position == variableId) {
            // The cast unboxes an Integer, so position must be passed as a non-null value.
            setPosition((int) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.dornerel.authenticator.sso.model.AppsAccount) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.dornerel.coreui.listener.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, so a new position changes no view;
            // the value is only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.coreui.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is likewise tested by no mask; a new listener takes effect on the next click
            // without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running while views are updated
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean accountIsSelected = false;
        com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
        java.lang.String accountEmail = null;

        // Bit 0x8 is set only by invalidateAll, so the click callbacks are attached on the first
        // binding and after a full invalidation, not on every account change.
        if ((dirtyFlags & 0x8L) != 0) {
            // InstrumentationCallbacks.setOnClickListenerCalled receives each view with its
            // callback; these are the only lines that pair mCallback5 with accountContainer and
            // mCallback6 with btnSelect.
            InstrumentationCallbacks.setOnClickListenerCalled(this.accountContainer, mCallback5);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSelect, mCallback6);
        }
        // Runs on a full invalidation or a new account. With a null account the defaults stay, so
        // the radio button ends unchecked and the email text is null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (account != null) {
                    // read account.email
                    accountEmail = account.getEmail();
                    // read account.isSelected()
                    accountIsSelected = account.isSelected();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelect, accountIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, accountEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                int position = mPosition;
                // Reading the fields into locals once keeps the null check and the call on the
                // same listener reference.
                com.dornerel.coreui.listener.ItemClickListener itemClickListener = mItemClickListener;
                com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    // Example: a tap on a row bound with position 2 calls onItemClicked(account,
                    // 2); account is passed even if it is null.
                    itemClickListener.onItemClicked(account, position);
                }
                break;
            }
            // A radio-button tap repeats the container branch exactly, so both views report the
            // same account and position.
            case 2: {
                // localize variables for thread safety
                int position = mPosition;
                com.dornerel.coreui.listener.ItemClickListener itemClickListener = mItemClickListener;
                com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onItemClicked(account, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): account
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
