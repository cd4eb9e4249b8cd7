/*
 * Declares the abstract binding for the home activity layout, which holds the FrameLayout
 * container and a bindable HomeViewModel. setViewModel is left to the concrete subclass, which
 * supplies the container from the inflated views.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.HomeViewModel;

public abstract class WalletActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected HomeViewModel mViewModel;

  protected WalletActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
