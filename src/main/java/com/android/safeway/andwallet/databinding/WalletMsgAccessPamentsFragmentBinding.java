/*
 * Abstract binding for the wallet_msg_access_paments_fragment layout, holding final references to
 * its seven views with ids and an AccessPaymentInfoViewModel variable. inflate returns the
 * concrete binding, and the abstract setViewModel supplies the layout's data. getViewModel returns
 * mViewModel, which this class never writes itself.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel;

public abstract class WalletMsgAccessPamentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button allowButton;

  @NonNull
  public final ImageView accessPaymentsIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView acceptanceMessage;

  @NonNull
  public final TextView paymentsDescription;

  @NonNull
  public final TextView accessPaymentsHeaderText;

  @NonNull
  public final TextView termsLink;

  @Bindable
  protected AccessPaymentInfoViewModel mViewModel;

  /**
   * _localFieldCount reserves the observable slots that updateRegistration uses. Each view is
   * stored exactly as passed and never reassigned.
   */
  protected WalletMsgAccessPamentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allowButton, ImageView accessPaymentsIcon,
      RelativeLayout contentLayout, TextView acceptanceMessage, TextView paymentsDescription,
      TextView accessPaymentsHeaderText, TextView termsLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.accessPaymentsIcon = accessPaymentsIcon;
    this.contentLayout = contentLayout;
    this.acceptanceMessage = acceptanceMessage;
    this.paymentsDescription = paymentsDescription;
    this.accessPaymentsHeaderText = accessPaymentsHeaderText;
    this.termsLink = termsLink;
  }

  public abstract void setViewModel(@Nullable AccessPaymentInfoViewModel viewModel);

  @Nullable
  public AccessPaymentInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same pattern as the other inflate helpers: it passes no DataBindingComponent, and attachToRoot
   * decides whether the inflated view is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.wallet_msg_access_paments_fragment, root, attachToRoot, null);
  }
}
