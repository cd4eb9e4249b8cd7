/*
 * Declares the abstract binding for an ACH edit bottom sheet layout: a CoordinatorLayout root, a
 * RelativeLayout content layout, a title, two buttons, three icons, a nested add-funds sheet
 * binding and a bindable AddPaymentsViewModel. Subclasses supply every view through the
 * constructor and implement setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public abstract class WalletAddPaymentAchEditBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AddPaymentsViewModel mViewModel;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Binding of an included layout rather than a view, so its own views and variables are reached
   * through this object.
   */
  @NonNull
  public final WalletAddPaymentSvcAddFundsBottomSheetBinding svcAddFundsSheet;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Set from the separate root argument, not from the _root passed to the superclass.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Unlike the field declarations, the arguments start with root and the nested sheet, then the
   * buttons, icons, content layout and title.
   */
  protected WalletAddPaymentAchEditBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout root,
      WalletAddPaymentSvcAddFundsBottomSheetBinding svcAddFundsSheet, Button firstButton,
      Button secondButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      RelativeLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.svcAddFundsSheet = svcAddFundsSheet;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);
}
