/*
 * Declares the binding type for a layout with one bindable slot; the concrete subclass chooses
 * what its setter does with the value.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

/**
 * The second onboarding page. The page holds its RegisterViewModel but binds no view to it.
 */
public abstract class LandingFragmentTwoBinding extends ViewDataBinding {
  /**
   * Written through setViewModel and readable by subclasses; no code in this type reads it.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  protected LandingFragmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
