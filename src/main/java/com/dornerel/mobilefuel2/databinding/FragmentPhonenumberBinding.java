/*
 * Declares the view references and the bindable RegisterClickViewModel for a phone-number screen,
 * all handed in by a subclass that also implements setViewModel. Nothing here reads or writes the
 * views; it only holds them.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhonenumberBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.view.View barline;
    @NonNull
    public final android.widget.ImageView helpButton;
    @NonNull
    public final android.widget.TextView phoneErrorText;
    @NonNull
    public final android.widget.Button continueButton;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.RelativeLayout phoneLayout;
    @NonNull
    public final android.widget.TextView phoneDescText;
    @NonNull
    public final android.widget.EditText phoneNumberEdit;
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final android.widget.TextView phoneLabelText;
    @NonNull
    public final android.widget.TextView registerHeaderText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @Bindable
    protected com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

    /**
     * Parameters are positional, and FragmentPhonenumberBindingImpl passes its views in exactly
     * this order, so any reordering here must be mirrored there. _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected FragmentPhonenumberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backButton
            , android.view.View barline
            , android.widget.ImageView helpButton
            , android.widget.TextView phoneErrorText
            , android.widget.Button continueButton
            , android.widget.TextView headerText
            , android.widget.RelativeLayout phoneLayout
            , android.widget.TextView phoneDescText
            , android.widget.EditText phoneNumberEdit
            , android.widget.LinearLayout progressLayout
            , android.widget.TextView phoneLabelText
            , android.widget.TextView registerHeaderText
            , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.barline = barline;
        this.helpButton = helpButton;
        this.phoneErrorText = phoneErrorText;
        this.continueButton = continueButton;
        this.headerText = headerText;
        this.phoneLayout = phoneLayout;
        this.phoneDescText = phoneDescText;
        this.phoneNumberEdit = phoneNumberEdit;
        this.progressLayout = progressLayout;
        this.phoneLabelText = phoneLabelText;
        this.registerHeaderText = registerHeaderText;
        this.progressBar = progressBar;
    }

    /**
     * The implementation stores the view model, observes it in slot 4, marks bit 0x10 and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel);

}
