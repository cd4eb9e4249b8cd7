/*
 * Holds final references to every view of the e-mail settings layout, so callers reach the views
 * without lookups, plus a slot for the view model. A concrete subclass resolves the views and
 * passes them to the protected constructor. The constructor hands the binding component, root view
 * and observed-field count to ViewDataBinding, then stores each view in a final field that never
 * changes afterwards. The view model is supplied later, through setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Views of the e-mail settings screen (new e-mail, confirmation, password) bound to a
 * RegisterClickViewModel.
 */
public abstract class EmailSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull, and each is assigned exactly once in the
   * constructor, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final View barline1;

  @NonNull
  public final View barline2;

  @NonNull
  public final View barline3;

  @NonNull
  public final View barline4;

  @NonNull
  public final View barline5;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final TextView changeEmailBody;

  @NonNull
  public final EditText confirmEditText;

  @NonNull
  public final TextView currentEmailHeader;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView emailDesc;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final Button updateEmailButton;

  /**
   * Bindable makes the data binding library treat this field as a bound property. The constructor
   * leaves it unset.
   */
  @Bindable
  protected RegisterClickViewModel mViewModel;

  protected EmailSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, View barline1, View barline2, View barline3, View barline4,
      View barline5, TextView changeEmail, TextView changeEmailBody, EditText confirmEditText,
      TextView currentEmailHeader, EditText passwordEditText, TextView emailDesc,
      TextView emailHeader, TextView emailTextView, TextView errorView, EditText newPasswordEditText,
      Button updateEmailButton) {
    // The base class is initialised before any field is stored. The local field count tells it how
    // many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.barline1 = barline1;
    this.barline2 = barline2;
    this.barline3 = barline3;
    this.barline4 = barline4;
    this.barline5 = barline5;
    this.changeEmail = changeEmail;
    this.changeEmailBody = changeEmailBody;
    this.confirmEditText = confirmEditText;
    this.currentEmailHeader = currentEmailHeader;
    this.passwordEditText = passwordEditText;
    this.emailDesc = emailDesc;
    this.emailHeader = emailHeader;
    this.emailTextView = emailTextView;
    this.errorView = errorView;
    this.newPasswordEditText = newPasswordEditText;
    this.updateEmailButton = updateEmailButton;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
