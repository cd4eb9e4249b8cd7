/*
 * Shows the e-mail entry step of a password reset flow: it inflates the reset_password_email
 * layout, binds it to the shared RegisterClickViewModel and focuses its input field. Dependencies
 * come from the host activity's FuelSigninComponent in onAttach, ahead of onCreate, which hands
 * the arguments to the view model. Each onResume copies the step number from the arguments into
 * both the fragment and the view model. A back press from a later step clears the view model's
 * text fields and posts a fixed status code on the shared observer.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelSigninComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ResetPasswordEmailBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import javax.inject.Inject;

public class ResetPasswordEmailFragment extends BaseFragment {

    @Inject
    RegisterClickViewModel viewModel;

    @Inject
    Activity activity;

    @Inject
    Observer<RxInteractionStatus> statusObserver;

    @Inject
    UserRegisterRequest registerRequest;

    private FuelSigninComponent component;
    private ResetPasswordEmailBinding binding;
    private int registerStep;

    /**
     * The returned fragment always carries "register_step", which onResume reads without checking
     * that the arguments exist.
     */
    public static Fragment newInstance(int registerStep) {
        Fragment fragment = new ResetPasswordEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("register_step", registerStep);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void inject() {
        if (null != getActivity()) {
            this.component = (FuelSigninComponent)((HasComponent) getActivity()).getComponent();
            this.component.injectResetPasswordEmailFragment(this);
            this.component.injectRegisterClickViewModel(viewModel);
            this.component.injectUserRegisterRequest(registerRequest);
        }
    }

    /**
     * Above step 1 the press is consumed even when no observer was injected. The three fields are
     * emptied before code 73 is posted, so whatever reacts to it sees blank input. At step 0 or 1
     * the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        if (registerStep > 1) {
            if (statusObserver != null) {
                viewModel.inputValue.set("");
                viewModel.usernameText.set("");
                viewModel.passwordText.set("");
                statusObserver.onNext(new RxInteractionStatus(73));
            }
            return true;
        }
        return super.onBackPressed();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.reset_password_email, container, false);
        binding.setViewModel(viewModel);
        this.binding.inputField.requestFocus();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard that onResume opened, then resets the view model.
        hideKeyboard();
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
        registerStep = getArguments().getInt("register_step");
        viewModel.setRegisterStep(getArguments().getInt("register_step"));
    }
}
