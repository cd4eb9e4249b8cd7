/*
 * Sets up the third onboarding page's root through ViewDataBinding and keeps a protected Bindable
 * RegisterViewModel slot, filled by setViewModel. There are no view fields.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

/**
 * The third onboarding page. The page holds its RegisterViewModel but binds no view to it.
 */
public abstract class LandingFragmentThreeBinding extends ViewDataBinding {
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Only the base arguments are taken, with no views.
   */
  protected LandingFragmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
