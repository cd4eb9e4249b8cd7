/*
 * Abstract binding for the wallet_link_info_fragment layout. It keeps one final reference per view
 * with an id and one LinkAccountDetailsViewModel variable. Callers get a concrete instance from
 * inflate and then call setViewModel so the layout's expressions have data. The views are looked
 * up once, before construction, so later code reads these fields instead of searching the view
 * tree.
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
import com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel;

public abstract class WalletLinkInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView linkInfoThirdIcon;

  @NonNull
  public final ImageView linkInfoSecondIcon;

  @NonNull
  public final ImageView linkInfoFirstIcon;

  @NonNull
  public final RelativeLayout linkInfoThirdLayout;

  @NonNull
  public final RelativeLayout linkInfoSecondLayout;

  @NonNull
  public final RelativeLayout linkInfoFirstLayout;

  @NonNull
  public final TextView linkInfoThirdTitle;

  @NonNull
  public final TextView linkInfoThirdText;

  @NonNull
  public final TextView fastForwardLearnMore;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView linkInfoSecondTitle;

  @NonNull
  public final TextView secureLearnMore;

  @NonNull
  public final TextView otpLearnMore;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView linkInfoFirstTitle;

  @NonNull
  public final TextView linkInfoFirstText;

  @NonNull
  public final TextView detailsText;

  @Bindable
  protected LinkAccountDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves for
   * updateRegistration. Each view argument is stored exactly as passed.
   */
  protected WalletLinkInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton, ImageView linkInfoThirdIcon, ImageView linkInfoSecondIcon,
      ImageView linkInfoFirstIcon, RelativeLayout linkInfoThirdLayout,
      RelativeLayout linkInfoSecondLayout, RelativeLayout linkInfoFirstLayout,
      TextView linkInfoThirdTitle, TextView linkInfoThirdText, TextView fastForwardLearnMore,
      TextView titleText, TextView linkInfoSecondTitle, TextView secureLearnMore,
      TextView otpLearnMore, TextView termsLink, TextView linkInfoFirstTitle,
      TextView linkInfoFirstText, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.linkInfoThirdIcon = linkInfoThirdIcon;
    this.linkInfoSecondIcon = linkInfoSecondIcon;
    this.linkInfoFirstIcon = linkInfoFirstIcon;
    this.linkInfoThirdLayout = linkInfoThirdLayout;
    this.linkInfoSecondLayout = linkInfoSecondLayout;
    this.linkInfoFirstLayout = linkInfoFirstLayout;
    this.linkInfoThirdTitle = linkInfoThirdTitle;
    this.linkInfoThirdText = linkInfoThirdText;
    this.fastForwardLearnMore = fastForwardLearnMore;
    this.titleText = titleText;
    this.linkInfoSecondTitle = linkInfoSecondTitle;
    this.secureLearnMore = secureLearnMore;
    this.otpLearnMore = otpLearnMore;
    this.termsLink = termsLink;
    this.linkInfoFirstTitle = linkInfoFirstTitle;
    this.linkInfoFirstText = linkInfoFirstText;
    this.detailsText = detailsText;
  }

  /**
   * Abstract here, like the binding logic. getViewModel returns whatever the concrete class stored
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable LinkAccountDetailsViewModel viewModel);

  @Nullable
  public LinkAccountDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes no DataBindingComponent. With attachToRoot true and a non-null root, the inflated view
   * is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static WalletLinkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.wallet_link_info_fragment, root, attachToRoot, null);
  }
}
