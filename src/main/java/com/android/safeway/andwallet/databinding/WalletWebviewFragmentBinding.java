/*
 * Holds the WebView of a fragment layout and a bindable WebViewModel field. It leaves setViewModel
 * abstract, so a concrete subclass defines how a new view model is stored and bound.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.WebViewModel;

/**
 * Bindings for wallet_webview_fragment layout.
 */
public abstract class WalletWebviewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @Bindable
    protected WebViewModel mViewModel;

    protected WalletWebviewFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            WebView webView) {
        // _localFieldCount is passed straight to ViewDataBinding; this class tracks no observables
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
