/*
 * Declares the typed view references and the bindable RegisterClickViewModel variable for a
 * terms-of-registration screen that shows a header, a close button and a web view. The concrete
 * subclass supplies the view objects through the constructor and implements setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationTncWebviewLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Bindable
    protected com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

    /**
     * Takes the found views in a fixed parameter order and stores each one; _localFieldCount is
     * passed up as the number of observable slots.
     */
    protected RegistrationTncWebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.TextView headerText
        , android.widget.RelativeLayout headerLayout
        , android.widget.RelativeLayout rootLayout
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel);
}
