/*
 * Typed handle for the core_ui_message_experience_image layout. The static inflate and bind
 * methods pass that layout id to ViewDataBinding and cast what it returns to this type. Having no
 * fields of its own, it exposes only what ViewDataBinding offers, such as getRoot(). Overloads
 * missing a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.R;

/**
 * Binding for the message experience image layout; it has no variables and no views with ids.
 */
public abstract class CoreUiMessageExperienceImageBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 local fields.
   */
  protected CoreUiMessageExperienceImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root as well as being returned inside the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, R.layout.core_ui_message_experience_image, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: with a null parent and false, no parent layout params apply.
    return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, R.layout.core_ui_message_experience_image, null, false, component);
  }

  public static CoreUiMessageExperienceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiMessageExperienceImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreUiMessageExperienceImageBinding)bind(component, view, R.layout.core_ui_message_experience_image);
  }
}
