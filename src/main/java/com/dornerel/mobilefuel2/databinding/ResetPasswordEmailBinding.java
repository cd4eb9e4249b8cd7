/*
 * Holds direct references to the ten views of the reset-password e-mail layout, plus the view
 * model they read from. A subclass constructor passes in each view already resolved and stores it
 * once, so every view field is final and non-null for the binding's whole life. Only the view
 * model can change, and only through setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Views of the reset-password e-mail step, bound to a RegisterClickViewModel.
 */
public abstract class ResetPasswordEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View barline;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView emailDesc;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView registerHeader1;

  /**
   * Stays null until setViewModel is called; it is marked bindable so the concrete binding can
   * announce that the whole view model was replaced.
   */
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount sets how many
   * observable slots the binding can track.
   */
  protected ResetPasswordEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View barline, ImageView helpButton, TextView emailDesc,
      TextView emailHeader, RelativeLayout emailLayout, EditText inputField, TextView messageText,
      Button clearButton, TextView registerHeader1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barline = barline;
    this.helpButton = helpButton;
    this.emailDesc = emailDesc;
    this.emailHeader = emailHeader;
    this.emailLayout = emailLayout;
    this.inputField = inputField;
    this.messageText = messageText;
    this.clearButton = clearButton;
    this.registerHeader1 = registerHeader1;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
