/*
 * Abstract binding for one carousel page: it exposes the page's image view and holds the page data
 * as a bindable variable whose setter is left to the concrete binding. All inflate overloads end
 * in inflateInternal with okta_signup_carousel_item, and the shorter ones supply DataBindingUtil's
 * default component. bind reuses a view that was already inflated from that layout.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData;

/**
 * Binding for okta_signup_carousel_item: one carousel page image.
 */
public abstract class OktaSignupCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * The page being shown. getCarouselData reads it back, and only the subclass setter writes it.
   */
  @Bindable
  protected OktaMfaSignUpCarouselData mCarouselData;

  protected OktaSignupCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  /**
   * The implementation stores the data, flags it dirty and schedules a rebind that refreshes the
   * image, the description and accessibility.
   */
  public abstract void setCarouselData(@Nullable OktaMfaSignUpCarouselData carouselData);

  @Nullable
  public OktaMfaSignUpCarouselData getCarouselData() {
    return mCarouselData;
  }

  @NonNull
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied to
   * the root.
   */
  @NonNull
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OktaSignupCarouselItemBinding>inflateInternal(inflater, R.layout.okta_signup_carousel_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OktaSignupCarouselItemBinding>inflateInternal(inflater, R.layout.okta_signup_carousel_item, null, false, component);
  }

  public static OktaSignupCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OktaSignupCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is made by this layout id, so the view must come from okta_signup_carousel_item.
    return (OktaSignupCarouselItemBinding)bind(component, view, R.layout.okta_signup_carousel_item);
  }
}
