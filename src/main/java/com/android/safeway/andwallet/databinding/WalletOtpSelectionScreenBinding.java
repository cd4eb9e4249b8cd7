/*
 * Declares the binding for the OTP selection screen layout: nine non-null view references (a
 * button, two check boxes, two icons, three layouts and a title) set once in the constructor, plus
 * a bindable view model that subclasses fill in through setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel;

public abstract class WalletOtpSelectionScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button selectButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The fragment binding passes its own OTPAuthViewModel here, so this screen reads the same
     * state as the parent.
     */
    @Bindable
    protected OTPAuthViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding to size the observation slots that the
     * concrete subclass uses.
     */
    protected WalletOtpSelectionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button selectButton, CheckBox firstCheckBox, CheckBox secondCheckBox, ImageView firstIcon,
            ImageView secondIcon, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectButton = selectButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
    }

    /**
     * The fragment binding calls this whenever its own view model is replaced or all its bindings
     * are invalidated.
     */
    public abstract void setViewModel(@Nullable OTPAuthViewModel viewModel);
}
