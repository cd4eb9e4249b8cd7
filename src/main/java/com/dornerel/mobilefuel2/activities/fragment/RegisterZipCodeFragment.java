/*
 * Runs the zip code step of a multi-step registration screen: it inflates the zip code layout,
 * binds it to a shared RegisterClickViewModel and moves focus to the zip code input. Its
 * dependencies come from the host activity's FuelRegisterComponent during onAttach, which must
 * come before onCreate because onCreate already uses the view model. The step number travels in
 * the arguments bundle, is read again on every onResume and passed to the view model. A back press
 * from a later step sends the previous step number through the shared status observer instead of
 * leaving the screen.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelRegisterComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentZipcodeBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import javax.inject.Inject;

public class RegisterZipCodeFragment extends BaseFragment {


    @Inject
    RegisterClickViewModel viewModel;

    @Inject
    Activity activity;

    @Inject
    Observer<RxInteractionStatus> statusObserver;

    @Inject
    UserRegisterRequest registerRequest;

    /**
     * Zero until the first onResume copies it from the arguments, so a back press before then
     * falls through to the default handling.
     */
    private int registerStep;

    /**
     * Stores the step under "register_step", the key onResume reads; a fragment built without it
     * keeps step 0.
     */
    public static RegisterZipCodeFragment newInstance(int registerStep) {
        RegisterZipCodeFragment registerZipCodeFragment = new RegisterZipCodeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("register_step", registerStep);
        registerZipCodeFragment.setArguments(bundle);

        return registerZipCodeFragment;
    }

    /**
     * Casts the host activity to HasComponent and its component to FuelRegisterComponent, so any
     * other host fails with ClassCastException. The fragment is injected first so that viewModel
     * and registerRequest are set before they are passed back for their own injection.
     */
    private void inject() {
        if (null != getActivity()) {
            FuelRegisterComponent component = (FuelRegisterComponent) ((HasComponent) getActivity()).getComponent();
            component.injectRegisterZipCodeFragment(this);

            component.injectRegisterClickViewModel(viewModel);
            component.injectUserRegisterRequest(registerRequest);
        }
    }

    /**
     * At step 3 this emits 2 so the listener can show step 2, reopens the keyboard and consumes
     * the press; steps 0 and 1 leave the press to the base class. Any exception is reported to
     * both analytics tools and also ends in the base behaviour.
     */
    @Override
    public boolean onBackPressed() {
        try {
            if (registerStep > 1) {
                if (statusObserver != null) {
                    statusObserver.onNext(new RxInteractionStatus(registerStep - 1));
                }
                showKeyboard();
                return true;
            }
            return super.onBackPressed();
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError(e.toString());
            AppDynamics.getInstance().reportError(e.fillInStackTrace(), 1);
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
        if (getArguments() != null)
            viewModel.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation sits outside the try so a root view is always returned; only binding and focus
        // errors are caught and reported.
        FragmentZipcodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zipcode, container, false);
        try {
            binding.setViewModel(viewModel);
            binding.zipcodeInput.requestFocus();
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError(e.toString());
            AppDynamics.getInstance().reportError(e.fillInStackTrace(), 1);
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
        try {
            if (null != getArguments() && getArguments().containsKey("register_step")) {
                registerStep = getArguments().getInt("register_step");
                viewModel.setRegisterStep(getArguments().getInt("register_step"));
            }
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError(e.toString());
            AppDynamics.getInstance().reportError(e.fillInStackTrace(), 1);
        }
    }
}
