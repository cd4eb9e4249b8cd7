/*
 * Abstract binding for a picker list item that holds the item's single pickerText view and the
 * bindable PumpActivationItemViewModel, leaving construction and variable handling to
 * PickerItemLayoutBindingImpl.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel;

public abstract class PickerItemLayoutBinding extends ViewDataBinding {

  @Bindable
  protected PumpActivationItemViewModel mViewModel;
  @NonNull
  public final TextView pickerText;

  protected PickerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pickerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerText = pickerText;}
}
