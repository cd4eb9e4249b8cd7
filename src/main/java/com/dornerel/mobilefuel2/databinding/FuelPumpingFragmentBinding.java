/*
 * Declares the pumping screen's title, status text and icon views, plus a PumpActivationViewModel
 * slot that a concrete subclass fills through setViewModel. The views are final and are assigned
 * once in the constructor.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

public abstract class FuelPumpingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView pumpingTitle;

  @NonNull
  public final TextView pumpingStatus;

  @NonNull
  public final ImageView pumpingIcon;

  @Bindable
  protected PumpActivationViewModel viewModel;

  /**
   * The views are passed positionally, so a subclass's casts must follow the order title, status,
   * icon.
   */
  protected FuelPumpingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pumpingTitle, TextView pumpingStatus, ImageView pumpingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pumpingTitle = pumpingTitle;
    this.pumpingStatus = pumpingStatus;
    this.pumpingIcon = pumpingIcon;
  }

  public abstract void setViewModel(@Nullable PumpActivationViewModel viewModel);
}
