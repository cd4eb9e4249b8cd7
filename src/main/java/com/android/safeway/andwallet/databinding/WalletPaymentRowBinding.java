/*
 * Declares the nine views and the two bindable variables of a payment row, an Account and an
 * AddPaymentsViewModel, for WalletPaymentRowBindingImpl to fill. Its constructor only stores the
 * views it receives and passes the local field count on to ViewDataBinding.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

/**
 * Bindings for wallet_payment_row layout.
 */
public abstract class WalletPaymentRowBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final CheckBox selectedCheckBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final TextView aliasText;
    @NonNull
    public final TextView statusText;

    /**
     * mAccount supplies the row's payment data, and mViewModel supplies shared state such as the
     * default card id and receives the row's clicks; the subclass setters write both fields.
     */
    @Bindable
    protected Account mAccount;
    @Bindable
    protected AddPaymentsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks;
     * WalletPaymentRowBindingImpl passes 1, because only the view model is observed and the
     * account is not.
     */
    protected WalletPaymentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, Button secondaryButton, CheckBox selectedCheckBox,
            ImageView iconImage, ImageView actionButton, LinearLayout rowLayout,
            RelativeLayout detailsLayout, TextView aliasText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.selectedCheckBox = selectedCheckBox;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.rowLayout = rowLayout;
        this.detailsLayout = detailsLayout;
        this.aliasText = aliasText;
        this.statusText = statusText;
    }
}
