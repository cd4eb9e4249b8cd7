/*
 * Declares the view references and a bindable PumpActivationViewModel for a preset screen,
 * including six radio buttons, a PresetRadioGroup, a Material TextInputLayout and a Toolbar. A
 * subclass passes in every view through the constructor and implements setViewModel; this type
 * only holds what it is given.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPresetBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.EditText amountEdit;
    @NonNull
    public final android.widget.RelativeLayout presetLayout;
    @NonNull
    public final android.widget.ImageView clearImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.TextView presetDescText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout amountInputLayout;
    /**
     * The six preset radio buttons are separate fields rather than an array, so code that handles
     * every preset has to name each one.
     */
    @NonNull
    public final android.widget.RadioButton presetOneRadio;
    @NonNull
    public final android.widget.TextView presetLabelText;
    @NonNull
    public final android.widget.RadioButton presetTwoRadio;
    @NonNull
    public final android.widget.TextView presetTitleText;
    @NonNull
    public final android.widget.RadioButton presetThreeRadio;
    @NonNull
    public final android.widget.RadioButton presetFourRadio;
    @NonNull
    public final android.widget.RadioButton presetFiveRadio;
    @NonNull
    public final android.widget.RadioButton presetSixRadio;
    @NonNull
    public final androidx.appcompat.widget.Toolbar presetToolbar;
    @NonNull
    public final com.dornerel.mobilefuel2.activities.util.PresetRadioGroup presetRadioGroup;
    @Bindable
    protected com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel viewModel;

    /**
     * All twenty parameters are positional, and many share a type, so a subclass must pass the
     * views in exactly this order. Swapping two views of the same type would still compile while
     * binding the wrong view.
     */
    protected FragmentPresetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View overlayView
            , android.widget.ImageView backImage
            , android.widget.EditText amountEdit
            , android.widget.RelativeLayout presetLayout
            , android.widget.ImageView clearImage
            , android.widget.TextView titleText
            , android.widget.Button saveButton
            , android.widget.Button cancelButton
            , android.widget.TextView presetDescText
            , com.google.android.material.textfield.TextInputLayout amountInputLayout
            , android.widget.RadioButton presetOneRadio
            , android.widget.TextView presetLabelText
            , android.widget.RadioButton presetTwoRadio
            , android.widget.TextView presetTitleText
            , android.widget.RadioButton presetThreeRadio
            , android.widget.RadioButton presetFourRadio
            , android.widget.RadioButton presetFiveRadio
            , android.widget.RadioButton presetSixRadio
            , androidx.appcompat.widget.Toolbar presetToolbar
            , com.dornerel.mobilefuel2.activities.util.PresetRadioGroup presetRadioGroup
    ) {
        // _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass
        // can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.backImage = backImage;
        this.amountEdit = amountEdit;
        this.presetLayout = presetLayout;
        this.clearImage = clearImage;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.presetDescText = presetDescText;
        this.amountInputLayout = amountInputLayout;
        this.presetOneRadio = presetOneRadio;
        this.presetLabelText = presetLabelText;
        this.presetTwoRadio = presetTwoRadio;
        this.presetTitleText = presetTitleText;
        this.presetThreeRadio = presetThreeRadio;
        this.presetFourRadio = presetFourRadio;
        this.presetFiveRadio = presetFiveRadio;
        this.presetSixRadio = presetSixRadio;
        this.presetToolbar = presetToolbar;
        this.presetRadioGroup = presetRadioGroup;
    }

    /**
     * Left to the subclass, which decides how a new view model marks bindings dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel viewModel);

}
