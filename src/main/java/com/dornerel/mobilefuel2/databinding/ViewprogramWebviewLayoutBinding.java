/*
 * Holds final references to the program page's root, back button, action bar, header and web view,
 * plus the view model the concrete binding reads. The views are fixed at construction; only the
 * view model changes, through setViewModel, and it starts as null.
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
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Views of the program-details web page, bound to a RegisterClickViewModel.
 */
public abstract class ViewprogramWebviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView programHeader;

  @NonNull
  public final WebView webView;

  /**
   * Named mViewModel here, unlike the viewModel field of the other bindings, so code reaching it
   * through the concrete class must use this name.
   */
  @Bindable
  protected RegisterClickViewModel mViewModel;

  protected ViewprogramWebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView backButton, RelativeLayout actionBar,
      TextView programHeader, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.actionBar = actionBar;
    this.programHeader = programHeader;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
