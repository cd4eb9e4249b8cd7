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

/**
 * Base binding for the OTP layout. It holds a reference to each view the layout exposes, plus the
 * view model that subclasses bind.
 */
public abstract class WalletOtpFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final EditText otpInput1;
    @NonNull
    public final EditText otpInput2;
    @NonNull
    public final EditText otpInput3;
    @NonNull
    public final EditText otpInput4;
    @NonNull
    public final EditText otpInput5;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * This is the binding of a nested layout, not a view. Its own views are reached through it.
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
    /**
     * Subclasses assign this in setViewModel, and it may be null.
     */
    @Bindable
    protected OTPAuthViewModel viewModel;

    protected WalletOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , EditText otpInput1
        , EditText otpInput2
        , EditText otpInput3
        , EditText otpInput4
        , EditText otpInput5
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
        // _localFieldCount is the number of observable objects the subclass tracks by local field
        // index.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.otpInput1 = otpInput1;
        this.otpInput2 = otpInput2;
        this.otpInput3 = otpInput3;
        this.otpInput4 = otpInput4;
        this.otpInput5 = otpInput5;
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

    public abstract void setViewModel(@Nullable OTPAuthViewModel viewModel);
}
