/*
 * Declares the preference screen binding type: it keeps the back icon, the child bindings of the
 * three included rows, a header layout and a divider view, all passed in already cast by the
 * subclass. It also holds one bindable RegisterClickViewModel slot whose setter the subclass
 * implements.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.NotificationEmailItemBinding;
import com.dornerel.mobilefuel2.databinding.NotificationPrintItemBinding;
import com.dornerel.mobilefuel2.databinding.NotificationRewardsItemBinding;

/**
 * The notification preferences screen: the three included switch rows and the back icon, bound to a
 * RegisterClickViewModel.
 */
public abstract class NotificationPreferenceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * The subclass attaches these child bindings, so they invalidate, rebind and take the lifecycle
   * owner together with this binding.
   */
  @NonNull
  public final NotificationRewardsItemBinding rewardsItem;

  @NonNull
  public final NotificationPrintItemBinding printItem;

  @NonNull
  public final NotificationEmailItemBinding emailItem;

  /**
   * Located by view id instead of binding tag, and bound to no expression.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Located by view id like the header; nothing binds to it.
   */
  @NonNull
  public final View barline5;

  @Bindable
  protected RegisterClickViewModel viewModel;

  protected NotificationPreferenceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, NotificationRewardsItemBinding rewardsItem,
      NotificationPrintItemBinding printItem, NotificationEmailItemBinding emailItem,
      RelativeLayout headerLayout, View barline5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rewardsItem = rewardsItem;
    this.printItem = printItem;
    this.emailItem = emailItem;
    this.headerLayout = headerLayout;
    this.barline5 = barline5;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
