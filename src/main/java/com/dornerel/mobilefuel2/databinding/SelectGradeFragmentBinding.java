/*
 * Declares the view fields and the bindable PumpActivationViewModel for the select-grade layout. A
 * concrete subclass locates the views, passes them to this constructor, and implements
 * setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

public abstract class SelectGradeFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout animLayout;

  @NonNull
  public final android.widget.ImageView fuelIcon;

  @NonNull
  public final android.widget.TextView fuelText1;

  @NonNull
  public final android.widget.TextView fuelText2;

  @NonNull
  public final android.widget.ImageView gradeIcon;

  @NonNull
  public final android.widget.LinearLayout progressLayout;

  @NonNull
  public final android.widget.Button gradeButton;

  @NonNull
  public final android.widget.TextView pumpNumberText;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  /**
   * Bindable view model read by the subclass's executeBindings. It is set only through the
   * subclass's setViewModel.
   */
  @Bindable
  protected PumpActivationViewModel viewModel;

  /**
   * Stores each view as a final field once, so callers can reach views without repeated lookups.
   * _localFieldCount is passed on to ViewDataBinding, which sizes its observable slots from it.
   */
  protected SelectGradeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout animLayout, android.widget.ImageView fuelIcon,
      android.widget.TextView fuelText1, android.widget.TextView fuelText2,
      android.widget.ImageView gradeIcon, android.widget.LinearLayout progressLayout,
      android.widget.Button gradeButton, android.widget.TextView pumpNumberText,
      android.widget.RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLayout = animLayout;
    this.fuelIcon = fuelIcon;
    this.fuelText1 = fuelText1;
    this.fuelText2 = fuelText2;
    this.gradeIcon = gradeIcon;
    this.progressLayout = progressLayout;
    this.gradeButton = gradeButton;
    this.pumpNumberText = pumpNumberText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the view model, watch it for changes, and schedule a rebind. A null
   * argument is allowed.
   */
  public abstract void setViewModel(@Nullable PumpActivationViewModel viewModel);
}
