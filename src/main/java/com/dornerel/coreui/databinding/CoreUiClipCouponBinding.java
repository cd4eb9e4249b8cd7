/*
 * Typed handle for the core_ui_clip_coupon layout, which has no variables. The concrete subclass
 * finds the four id-bearing views in the inflated tree and passes them to the constructor, which
 * keeps them in final public fields for callers to set from code. The static inflate and bind
 * methods give the layout id to ViewDataBinding and cast the result. Overloads that lack a
 * component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.R;

/**
 * Binding for the clip coupon control; ClipButtonV2 drives every view from code.
 */
public abstract class CoreUiClipCouponBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout with id container, distinct from the layout root, which the subclass
   * keeps separately.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvClippedAdded;

  @NonNull
  public final TextView tvEligibleProducts;

  /**
   * Views arrive in the order of the subclass id table, slots 1 to 4; each field is set once here
   * and never reassigned.
   */
  protected CoreUiClipCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView titleText, TextView tvClippedAdded, TextView tvEligibleProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.tvClippedAdded = tvClippedAdded;
    this.tvEligibleProducts = tvEligibleProducts;
  }

  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_clip_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_clip_coupon, null, false, component);
  }

  public static CoreUiClipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiClipCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from core_ui_clip_coupon.
    return (CoreUiClipCouponBinding)bind(component, view, R.layout.core_ui_clip_coupon);
  }
}
