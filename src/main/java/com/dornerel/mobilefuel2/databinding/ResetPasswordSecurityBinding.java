/*
 * Declares the eleven views and the bindable view model of a layout with an input field, a submit
 * button and several texts. setViewModel is left to a subclass, such as
 * ResetPasswordSecurityBindingImpl, which maps the views and passes them to this constructor.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordSecurityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.view.View dividerBar;
    @NonNull
    public final android.widget.ImageView helpButton;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText inputField;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout layout;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView statusText;
    // variables
    @Bindable
    protected com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

    /**
     * Parameters are not in field order: TitleText comes sixth, InputField seventh,
     * DescriptionText ninth and Layout tenth. A subclass must pass views in exactly this order.
     */
    protected ResetPasswordSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView BackButton
        , android.view.View DividerBar
        , android.widget.ImageView HelpButton
        , android.widget.TextView MessageText
        , android.widget.Button SubmitButton
        , android.widget.TextView TitleText
        , android.widget.EditText InputField
        , android.widget.TextView HintText
        , android.widget.TextView DescriptionText
        , android.widget.RelativeLayout Layout
        , android.widget.TextView StatusText
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        // ResetPasswordSecurityBindingImpl passes 5, for its slots 0 to 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = BackButton;
        this.dividerBar = DividerBar;
        this.helpButton = HelpButton;
        this.messageText = MessageText;
        this.submitButton = SubmitButton;
        this.titleText = TitleText;
        this.inputField = InputField;
        this.hintText = HintText;
        this.descriptionText = DescriptionText;
        this.layout = Layout;
        this.statusText = StatusText;
    }
    /**
     * The implementation shown stores the model in viewModel, registers it for changes and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel);
}
