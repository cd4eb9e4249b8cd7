/*
 * Typed entry point to the core_ui_carousel_layout layout. The static inflate and bind methods
 * pass that layout id to ViewDataBinding and cast the subclass it returns. The subclass implements
 * setCarousel over the shared mCarousel field that getCarousel reads. Overloads that lack a
 * component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.carousel.model.Carousel;

/**
 * Binding for a carousel; the carousel variable has no bound expression in the layout.
 */
public abstract class CoreUiCarouselLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Carousel mCarousel;

  protected CoreUiCarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass; whatever it stores is what getCarousel returns, and that is null
   * before the first call.
   */
  public abstract void setCarousel(@Nullable Carousel carousel);

  @Nullable
  public Carousel getCarousel() {
    return mCarousel;
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params, and the view is returned
    // unattached inside the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_layout, null, false, component);
  }

  public static CoreUiCarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiCarouselLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from core_ui_carousel_layout, the layout id the library
    // resolves the binding with.
    return (CoreUiCarouselLayoutBinding)bind(component, view, R.layout.core_ui_carousel_layout);
  }
}
