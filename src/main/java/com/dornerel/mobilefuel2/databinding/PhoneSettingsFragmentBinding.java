/*
 * Holds the phone settings views as public non-null fields, typed as in the layout, together with
 * a protected RegisterClickViewModel. A subclass passes the views in through the constructor and
 * implements setViewModel to attach a model. Callers read input such as confirmInput and
 * newPasswordInput through the fields, with no lookups by id.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Views of the phone settings screen (new number and confirmation), bound to a
 * RegisterClickViewModel.
 */
public abstract class PhoneSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  /**
   * The barline fields are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View barline1;

  @NonNull
  public final View barline2;

  @NonNull
  public final View barline3;

  @NonNull
  public final View barline4;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final TextView changePhoneBody;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final TextView menuPhoneHeader;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final TextView phoneHeader;

  @NonNull
  public final TextView phoneNumberDesc;

  @NonNull
  public final TextView phoneLabel;

  /**
   * Protected so the subclass that implements setViewModel can read it when binding.
   */
  @Bindable
  protected RegisterClickViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * the base class as the number of observable slots the subclass will watch.
   */
  protected PhoneSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, View barline1, View barline2, View barline3, View barline4,
      TextView changePhone, TextView changePhoneBody, EditText confirmInput,
      TextView menuPhoneHeader, EditText newPasswordInput, TextView phoneHeader,
      TextView phoneNumberDesc, TextView phoneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.barline1 = barline1;
    this.barline2 = barline2;
    this.barline3 = barline3;
    this.barline4 = barline4;
    this.changePhone = changePhone;
    this.changePhoneBody = changePhoneBody;
    this.confirmInput = confirmInput;
    this.menuPhoneHeader = menuPhoneHeader;
    this.newPasswordInput = newPasswordInput;
    this.phoneHeader = phoneHeader;
    this.phoneNumberDesc = phoneNumberDesc;
    this.phoneLabel = phoneLabel;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
