/*
 * Exposes the views of the app_status_dialog layout as typed fields: a toolbar with its title, an
 * image, a scrolling content area, two message text views and a next button. Callers get an
 * instance either by binding a view that is already inflated or by inflating the layout. Each
 * shortcut overload fills in the default binding component from DataBindingUtil and forwards to an
 * overload that takes an explicit component, which does the actual lookup and cast. The fields are
 * final and are set once, in the constructor.
 */
package com.obrelia.cpsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrelia.cpsdk.R;
import com.obrelia.sdk.ui.AppButton;
import com.obrelia.sdk.ui.AppImageView;
import com.obrelia.sdk.ui.AppTextView;

public abstract class AppStatusDialogBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar alertToolBar;

    @NonNull
    public final AppTextView alertToolBarTitle;

    @NonNull
    public final ScrollView dialogContentContainer;

    @NonNull
    public final AppImageView dialogImage;

    @NonNull
    public final AppTextView msgDetailTxtView;

    @NonNull
    public final AppTextView msgTxtView;

    @NonNull
    public final AppButton nextButton;

    /**
     * Subclasses pass in the views they have already located in the inflated hierarchy. The base
     * class keeps the binding component, the root and the count of observed local fields.
     */
    protected AppStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar alertToolBar, AppTextView alertToolBarTitle, ScrollView dialogContentContainer,
            AppImageView dialogImage, AppTextView msgDetailTxtView, AppTextView msgTxtView,
            AppButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertToolBar = alertToolBar;
        this.alertToolBarTitle = alertToolBarTitle;
        this.dialogContentContainer = dialogContentContainer;
        this.dialogImage = dialogImage;
        this.msgDetailTxtView = msgDetailTxtView;
        this.msgTxtView = msgTxtView;
        this.nextButton = nextButton;
    }

    public static AppStatusDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppStatusDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id passed here selects which binding type is returned, so the cast holds only
        // for a view that came from app_status_dialog.
        return (AppStatusDialogBinding)bind(component, view, R.layout.app_status_dialog);
    }

    @Deprecated
    @NonNull
    public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used only for layout params unless attachToRoot is true, in which case the
        // inflated root is added to it.
        return (AppStatusDialogBinding)inflateInternal(inflater, R.layout.app_status_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is inflated without parent layout
        // params and left unattached, so the caller must add the binding's root to a container
        // itself.
        return (AppStatusDialogBinding)inflateInternal(inflater, R.layout.app_status_dialog, null, false, component);
    }
}
