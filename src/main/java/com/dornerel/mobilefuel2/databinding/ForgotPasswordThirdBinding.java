/*
 * Declares the typed view references and the bindable view model variable shared by a password
 * screen's binding and its implementation. The implementing subclass passes the views it found, in
 * constructor parameter order, and implements setViewModel to store the variable and drive its
 * dirty flags.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Every view field is final and set once in the constructor. Views with bound values and views
 * referenced only by id are held alike.
 */
public abstract class ForgotPasswordThirdBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View barline;

  @NonNull
  public final View barline2;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView headerText;

  // variables
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (6 for
   * ForgotPasswordThirdBindingImpl). The views are assigned in parameter order, so a subclass must
   * pass its bindings array entries in exactly this order.
   */
  protected ForgotPasswordThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barline, View barline2, ImageView backImage, TextView errorText, EditText newPasswordEdit,
      Button submitButton, TextView hintText, ImageView logoImage, TextInputLayout nameLayout,
      EditText nameEdit, TextInputLayout newPasswordLayout, RelativeLayout relativeLayout,
      ScrollView scrollView, TextView subtitleText, TextView descriptionText, TextView captionText,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barline = barline;
    this.barline2 = barline2;
    this.backImage = backImage;
    this.errorText = errorText;
    this.newPasswordEdit = newPasswordEdit;
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.logoImage = logoImage;
    this.nameLayout = nameLayout;
    this.nameEdit = nameEdit;
    this.newPasswordLayout = newPasswordLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.headerText = headerText;
  }

  /**
   * The implementation stores the view model, registers it and schedules a full rebind; null is
   * accepted and empties the bound views.
   */
  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
