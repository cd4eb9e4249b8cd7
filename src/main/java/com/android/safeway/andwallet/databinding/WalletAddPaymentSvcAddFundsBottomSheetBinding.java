/*
 * Declares the typed view references and the view-model slot for the add-funds bottom-sheet
 * layout, and leaves the binding logic to a subclass. A subclass constructor passes in each
 * resolved view together with the observed-field count. Callers then supply the
 * AddPaymentsViewModel through setViewModel. Every view field is final and assigned once in the
 * constructor, so the references stay fixed for the life of the binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public abstract class WalletAddPaymentSvcAddFundsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final RelativeLayout secondContainer;

  @NonNull
  public final RelativeLayout thirdContainer;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @Bindable
  protected AddPaymentsViewModel mViewModel;

  /**
   * Only stores the references; _localFieldCount goes to ViewDataBinding as the number of
   * observable fields the subclass tracks.
   */
  protected WalletAddPaymentSvcAddFundsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton,
      Button fourthButton, Button fifthButton, Button sixthButton, ImageView firstImage,
      ImageView secondImage, TextView firstText, TextView secondText, TextView thirdText,
      LinearLayout firstLayout, LinearLayout secondLayout, RelativeLayout firstContainer,
      RelativeLayout secondContainer, RelativeLayout thirdContainer, TextView fourthText,
      TextView fifthText, TextView sixthText, TextView seventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);
}
