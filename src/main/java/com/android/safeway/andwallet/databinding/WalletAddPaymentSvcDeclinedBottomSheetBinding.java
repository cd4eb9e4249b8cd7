/*
 * Declares the views and the view-model slot of the declined bottom sheet. A subclass fills them
 * in once through the constructor and supplies setViewModel, which is what puts a view model into
 * mViewModel.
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

public abstract class WalletAddPaymentSvcDeclinedBottomSheetBinding extends ViewDataBinding {

  /**
   * Protected so that the subclass's setViewModel can assign it and its bind and click code can
   * read it.
   */
  @Bindable
  protected AddPaymentsViewModel mViewModel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView trailingImage;

  /**
   * The parameter order differs from the field order and includes two ImageViews and two
   * TextViews. Callers must pass views in exactly this order, because swapping two arguments of
   * the same type still compiles but binds the wrong view.
   */
  protected WalletAddPaymentSvcDeclinedBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, Button actionButton,
      ImageView leadingImage, ImageView trailingImage, RelativeLayout messageLayout,
      TextView titleText, TextView messageText) {
    // _localFieldCount sizes the slots for observed objects; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.actionButton = actionButton;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.messageLayout = messageLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);
}
