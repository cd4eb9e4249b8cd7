/*
 * Declares the views of the WebView layout and its bindable RegisterClickViewModel. A concrete
 * subclass supplies the located views to the constructor and implements setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public abstract class TncWebviewLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final WebView webView;

  /**
   * Bindable view model read when the subclass rebinds; it is set through setViewModel.
   */
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * Each view is stored once as a final field. _localFieldCount goes to ViewDataBinding, which
   * sizes its observable slots from it.
   */
  protected TncWebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, RelativeLayout headerLayout, TextView titleText,
      RelativeLayout contentLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
