/*
 * Holds typed references to the views of a forgot-password success screen, along with the
 * RegisterClickViewModel bound to it. These include email and password fields with their
 * TextInputLayout wrappers, header, subtitle, helper, error and footer texts, icons, dividers, an
 * action button and a scroll container. A subclass supplies setViewModel. Views are assigned by
 * position in the constructor.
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

public abstract class ForgotPasswordSuccessBinding extends ViewDataBinding {
  /**
   * The outer RelativeLayout container, passed first in the constructor.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText emailField;

  /**
   * Material TextInputLayout wrapping emailField. Hint and error display belong to this wrapper,
   * not to the EditText.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView helperText;

  /**
   * Material TextInputLayout wrapping passwordField.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Read by the subclass when binding. Assign it through setViewModel so the subclass can register
   * for changes and rebind.
   */
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * Parameters are not in field declaration order. For example, emailField comes sixth while its
   * declaration is near the middle, and closeIcon comes tenth. Any caller must pass views in
   * exactly this positional order, or views land in the wrong fields. _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected ForgotPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, View dividerTop, View dividerBottom, ImageView iconImage,
      Button actionButton, EditText emailField, TextInputLayout emailLayout, TextView headerText,
      TextView subtitleText, ImageView closeIcon, ScrollView scrollContainer,
      EditText passwordField, TextView errorText, TextView helperText,
      TextInputLayout passwordLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.passwordField = passwordField;
    this.errorText = errorText;
    this.helperText = helperText;
    this.passwordLayout = passwordLayout;
    this.footerText = footerText;
  }

  /**
   * The implementation decides how the view model is registered and which views it updates.
   */
  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
