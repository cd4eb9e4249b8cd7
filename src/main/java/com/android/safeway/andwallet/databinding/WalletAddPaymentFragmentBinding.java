/*
 * Declares the view references and the view model slot for bindings of this fragment layout,
 * leaving setViewModel to a concrete subclass. Each final field holds one view or one included
 * sheet binding and is assigned once in the constructor. mViewModel is the only mutable state: the
 * subclass writes it and callers read it through getViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public abstract class WalletAddPaymentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final WalletAddPaymentAchEditBottomSheetBinding achEditBottomSheet;

    @NonNull
    public final WalletAddPaymentSvcDeclinedBottomSheetBinding svcDeclinedBottomSheet;

    @NonNull
    public final Button addAchButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button payButton; 

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final RelativeLayout achContainer;

    @NonNull
    public final RelativeLayout declinedContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView paymentList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView aliasText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected AddPaymentsViewModel mViewModel;

    /**
     * Views are matched by position, and the parameter order differs from the field order:
     * coordinatorLayout comes before achContainer. A subclass must therefore pass its entries in
     * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observables it
     * tracks.
     */
    protected WalletAddPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WalletAddPaymentAchEditBottomSheetBinding achEditBottomSheet, WalletAddPaymentSvcDeclinedBottomSheetBinding svcDeclinedBottomSheet, Button addAchButton, Button cancelButton, Button payButton, ImageView closeButton, ImageView infoIcon, ImageView helpIcon, LinearLayout buttonContainer, CoordinatorLayout coordinatorLayout, RelativeLayout achContainer, RelativeLayout declinedContainer, RecyclerView paymentList, TextView titleText, TextView subtitleText, TextView errorText, TextView aliasText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achEditBottomSheet = achEditBottomSheet;
        this.svcDeclinedBottomSheet = svcDeclinedBottomSheet;
        this.addAchButton = addAchButton;
        this.cancelButton = cancelButton;
        this.payButton = payButton;
        this.closeButton = closeButton;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.buttonContainer = buttonContainer;
        this.achContainer = achContainer;
        this.declinedContainer = declinedContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.paymentList = paymentList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.aliasText = aliasText;
        this.footerText = footerText;
    }

    /**
     * Each concrete binding supplies this setter: it stores mViewModel and decides which views
     * must rebind.
     */
    public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

    @Nullable
    public AddPaymentsViewModel getViewModel() {
      // Returns the last stored view model, or null if none has been set.
      return mViewModel;
    }

}
