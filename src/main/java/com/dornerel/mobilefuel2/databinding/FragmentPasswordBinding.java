/*
 * Declares thirteen final view fields, among them two ImageViews, five TextViews, an EditText, a
 * Button and a ProgressBar, plus a bindable RegisterClickViewModel slot for one screen. A concrete
 * subclass locates the views, hands them to the constructor in its parameter order and implements
 * setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View barline;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * _localFieldCount passes to ViewDataBinding as the number of observable slots a subclass may
   * register; every view field is final, so each view is fixed for the binding's lifetime.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View barline, ImageView helpButton, TextView titleText,
      Button submitButton, TextView descriptionText, TextView subtitleText,
      RelativeLayout nameLayout, EditText inputField, LinearLayout progressLayout,
      TextView errorText, TextView headerText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barline = barline;
    this.helpButton = helpButton;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.nameLayout = nameLayout;
    this.inputField = inputField;
    this.progressLayout = progressLayout;
    this.errorText = errorText;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  /**
   * Declared on the base type so callers holding a FragmentPasswordBinding can set the model
   * without knowing the concrete class; null is allowed.
   */
  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
