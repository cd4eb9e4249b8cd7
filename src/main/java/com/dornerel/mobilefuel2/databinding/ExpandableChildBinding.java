/*
 * Holds typed references to a payment detail row's divider and its two text views, along with the
 * PaymentItemViewModel bound to that row. A subclass supplies setViewModel and fills the two text
 * views from that view model's observable fields.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel;

public abstract class ExpandableChildBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  /**
   * Read by the subclass on each binding pass. Assign it through setViewModel so the subclass can
   * register for changes and schedule a rebind.
   */
  @Bindable
  protected PaymentItemViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The three views arrive
   * already located in the inflated layout.
   */
  protected ExpandableChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  public abstract void setViewModel(@Nullable PaymentItemViewModel viewModel);
}
