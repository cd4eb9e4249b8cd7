/*
 * Holds direct references to the views of a web-view screen (action bar, back button, header text,
 * root layout and web view) plus the bound RegisterClickViewModel. A subclass looks the views up
 * and passes them to the constructor. That subclass also implements setViewModel to store the
 * model and schedule a rebind.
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

public abstract class AccountdetailsWebviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView programHeader;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  protected RegisterClickViewModel mViewModel;

  /**
   * Only stores the views it is given. The local field count passed to the superclass sets how
   * many observable objects the subclass may register.
   */
  protected AccountdetailsWebviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, ImageView backButton, TextView programHeader,
      RelativeLayout rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.programHeader = programHeader;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
