/*
 * Holds fifteen view references for a sign-in layout, together with a bindable
 * RegisterClickViewModel. The constructor stores each view it is given in a final field and passes
 * the binding component, the root and the observable-slot count to ViewDataBinding. A concrete
 * subclass must implement setViewModel, which is where the stored viewModel is replaced and the
 * views are bound to it.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public abstract class FragmentSigninBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText inputField;

  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * _localFieldCount is passed through unchanged to ViewDataBinding, which sizes its observable
   * slots from it. The view arguments must arrive in the order shown to land in the matching
   * fields.
   */
  protected FragmentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View topDivider, RelativeLayout headerLayout,
      RelativeLayout contentLayout, ImageView logoImage, TextView titleText,
      TextInputLayout usernameLayout, ImageView iconImage, TextView forgotPasswordText,
      TextInputEditText passwordInput, Button signInButton, ScrollView scrollContainer,
      Button registerButton, LinearLayout buttonLayout, EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.usernameLayout = usernameLayout;
    this.iconImage = iconImage;
    this.forgotPasswordText = forgotPasswordText;
    this.passwordInput = passwordInput;
    this.signInButton = signInButton;
    this.scrollContainer = scrollContainer;
    this.registerButton = registerButton;
    this.buttonLayout = buttonLayout;
    this.inputField = inputField;
  }

  /**
   * A null view model is allowed, as the annotation shows.
   */
  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
