/*
 * Holds final references to the question layout's views, namely the title, description, answer
 * field, error text, progress views and a location button, plus a slot for the RegisterViewModel.
 * The subclass resolves the views and passes them to the protected constructor. That constructor
 * sets up ViewDataBinding with the component, root and observed-field count, then stores each
 * view. The model is set later, through setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

/**
 * Views of the one-question-per-page registration layout, bound to a RegisterViewModel.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View barline;

  @NonNull
  public final ImageView closeButton1;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView registerHeader1;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * locationButton has no counterpart in the step bindings above, and it is the last constructor
   * argument.
   */
  @NonNull
  public final ImageView locationButton;

  /**
   * The slot is typed as RegisterViewModel, not RegisterClickViewModel as in the step bindings
   * above, so a RegisterClickViewModel cannot be stored here.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Arguments are positional and several share a type, so their order must match this list.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View barline, ImageView closeButton1, TextView errorText,
      TextView titleText, TextView descriptionText, EditText answerInput, LinearLayout nameLayout,
      LinearLayout progressLayout, TextView progressText, TextView registerHeader1,
      ProgressBar progressbar, ImageView locationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barline = barline;
    this.closeButton1 = closeButton1;
    this.errorText = errorText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.answerInput = answerInput;
    this.nameLayout = nameLayout;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.registerHeader1 = registerHeader1;
    this.progressbar = progressbar;
    this.locationButton = locationButton;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
