/*
 * Gives the first-name registration step final references to its views and a slot for the
 * RegisterClickViewModel. The subclass resolves the views and passes them in. The constructor
 * first initialises ViewDataBinding with the component, root and observed-field count, then stores
 * each view. The model is set afterwards, through setViewModel.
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

/**
 * Views of the first-name registration step, bound to a RegisterClickViewModel.
 */
public abstract class FragmentFirstnameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View barline;

  @NonNull
  public final ImageView closeButton;

  /**
   * errorText comes before the name texts here but after inputField in FragmentEmailBinding, so
   * argument lists for the two classes are not interchangeable.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView firstname;

  @NonNull
  public final TextView firstnameDesc;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView stepCounterText;

  @NonNull
  public final TextView registerHeader1;

  @NonNull
  public final ProgressBar registerProgressbar;

  /**
   * Bindable makes the data binding library treat this field as a bound property. Outside code
   * fills it through setViewModel.
   */
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * Arguments are positional and several share a type, so their order must match this list
   * exactly.
   */
  protected FragmentFirstnameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View barline, ImageView closeButton, TextView errorText,
      TextView firstname, TextView firstnameDesc, EditText inputField, RelativeLayout nameLayout,
      Button nextButton, LinearLayout progressLayout, TextView stepCounterText,
      TextView registerHeader1, ProgressBar registerProgressbar) {
    // The base class is set up before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barline = barline;
    this.closeButton = closeButton;
    this.errorText = errorText;
    this.firstname = firstname;
    this.firstnameDesc = firstnameDesc;
    this.inputField = inputField;
    this.nameLayout = nameLayout;
    this.nextButton = nextButton;
    this.progressLayout = progressLayout;
    this.stepCounterText = stepCounterText;
    this.registerHeader1 = registerHeader1;
    this.registerProgressbar = registerProgressbar;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
