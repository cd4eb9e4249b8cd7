/*
 * Gives callers direct, non-null references to a row's four views and holds the view model they
 * show. A subclass supplies the views through the constructor and implements the setter.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.NotificationItemViewModel;

/**
 * One notification-preference row: icon, label, value and the switch.
 */
public abstract class NotificationRewardsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final SwitchCompat rewardsSwitch;

  /**
   * Protected so the implementing subclass can read the model's observables during a bind.
   */
  @Bindable
  protected NotificationItemViewModel mNotificationViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass will
   * watch.
   */
  protected NotificationRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView valueText, SwitchCompat rewardsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rewardsSwitch = rewardsSwitch;
  }

  /**
   * Null is accepted; the implementing class then clears the texts and image and unchecks the
   * switch on its next bind.
   */
  public abstract void setNotificationViewModel(@Nullable NotificationItemViewModel notificationViewModel);
}
