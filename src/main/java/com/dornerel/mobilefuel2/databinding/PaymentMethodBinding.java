/*
 * Gives callers the row's two text views and holds the PaymentItemViewModel they show. A subclass
 * fills the views through the constructor and implements setItem to attach a model.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel;

/**
 * One purchase row of the receipt: label and value of a PaymentItemViewModel.
 */
public abstract class PaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Protected so the implementing subclass can read the model's observables during a bind.
   */
  @Bindable
  protected PaymentItemViewModel mItem;

  protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setItem(@Nullable PaymentItemViewModel item);
}
