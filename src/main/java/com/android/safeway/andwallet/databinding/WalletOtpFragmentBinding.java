/*
 * Declares the typed view references and the bindable view model for the OTP screen binding. A
 * concrete subclass maps the inflated views, passes them to the constructor, and implements
 * setViewModel to store and observe the model.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel;

public abstract class WalletOtpFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final EditText otpDigit1;
    @NonNull
    public final EditText otpDigit2;
    @NonNull
    public final EditText otpDigit3;
    @NonNull
    public final EditText otpDigit4;
    @NonNull
    public final EditText phoneNumberInput;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Holds another binding object rather than a view; the views it covers are reached through it.
     */
    @NonNull
    public final WalletOtpSelectionScreenBinding selectionScreen;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final android.widget.RelativeLayout messageLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView linkText;
    @Bindable
    protected OTPAuthViewModel viewModel;

    protected WalletOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , EditText otpDigit1
        , EditText otpDigit2
        , EditText otpDigit3
        , EditText otpDigit4
        , EditText phoneNumberInput
        , RelativeLayout headerLayout
        , LinearLayout contentLayout
        , WalletOtpSelectionScreenBinding selectionScreen
        , RelativeLayout panelLayout
        , RelativeLayout messageLayout
        , RelativeLayout footerLayout
        , TextView titleText
        , TextView subtitleText
        , TextView errorText
        , TextView timerText
        , TextView linkText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.phoneNumberInput = phoneNumberInput;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.selectionScreen = selectionScreen;
        this.panelLayout = panelLayout;
        this.messageLayout = messageLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.timerText = timerText;
        this.linkText = linkText;
    }

    /**
     * Accepts null. Implementations decide how the model is observed and when the views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable OTPAuthViewModel viewModel);
}
