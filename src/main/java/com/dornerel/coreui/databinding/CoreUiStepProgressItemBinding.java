/*
 * Typed handle for core_ui_step_progress_item. The concrete subclass finds the ImageView and
 * passes it to the constructor, which keeps it in the final imageView field for callers to set
 * from code. The static inflate and bind methods give the layout id to ViewDataBinding and cast
 * the result. Overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.R;

/**
 * Binding for one step dot of StepProgressView.
 */
public abstract class CoreUiStepProgressItemBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass id table; it is never null and never reassigned.
   */
  @NonNull
  public final ImageView imageView;

  protected CoreUiStepProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view joins root; either way it is returned wrapped in the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, R.layout.core_ui_step_progress_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, R.layout.core_ui_step_progress_item, null, false, component);
  }

  public static CoreUiStepProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiStepProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from core_ui_step_progress_item, the layout id the library resolves the
    // binding with.
    return (CoreUiStepProgressItemBinding)bind(component, view, R.layout.core_ui_step_progress_item);
  }
}
