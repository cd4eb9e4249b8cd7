/*
 * Holds direct references to the title text, preset icon and preset text of the layout included in
 * the activation screen, plus its bound PumpActivationViewModel. A subclass supplies the views
 * through the constructor, which stores them in the matching fields.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

public abstract class ActivationPresetBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView presetIcon;

  @NonNull
  public final TextView presetText;

  @Bindable
  protected PumpActivationViewModel mViewModel;

  protected ActivationPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView presetIcon, TextView presetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.presetIcon = presetIcon;
    this.presetText = presetText;
  }
}
