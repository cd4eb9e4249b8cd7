/*
 * Holds final references to the page's two buttons and the view model the concrete binding reads.
 * The views are set once by the constructor; only the view model, which starts as null, changes
 * through setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * The last registration page (welcome or failure): a close button and a call button bound to the
 * RegisterClickViewModel.
 */
public abstract class WelcomePageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button callButton;

  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * The heading and root views are not fields here, so they can be reached only from the concrete
   * binding.
   */
  protected WelcomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Button callButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.callButton = callButton;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
