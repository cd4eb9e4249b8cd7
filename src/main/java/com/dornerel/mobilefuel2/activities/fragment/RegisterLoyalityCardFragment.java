/*
 * Runs the loyalty-card linking page of the registration flow as a fragment. In onAttach the host
 * activity's FuelRegisterComponent fills the fragment's fields. onCreate passes the arguments to
 * the RegisterClickViewModel, and onCreateView binds the layout and focuses the input. onResume
 * takes the step number from the arguments. The back key uses that step to send the previous step
 * number to statusObserver rather than leaving. Analytics helpers record the page view, a timer
 * start and any caught exception.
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
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentLoyalityCardBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class RegisterLoyalityCardFragment extends BaseFragment {

    private FuelRegisterComponent component;
    private FragmentLoyalityCardBinding binding;

    RegisterClickViewModel viewModel;

    UserRegisterRequest registerRequest;

    Activity activity;

    /**
     * Receives the previous step number on back navigation. It may be null; the back handler then
     * skips the emit but still consumes the key.
     */
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    /**
     * Stays 0 until onResume copies "register_step" from the arguments.
     */
    private int registerStep;


    public RegisterLoyalityCardFragment() {}

    /**
     * Stores the step in the arguments so it survives re-creation together with the fragment.
     */
    public static RegisterLoyalityCardFragment newInstance(int step) {

        RegisterLoyalityCardFragment fragment = new RegisterLoyalityCardFragment ();

        Bundle bundle = new Bundle();

        bundle.putInt("register_step", step);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void injectComponent() {
        if (getActivity() == null) {
            return;
        }

        // The host activity must implement HasComponent, or this cast throws ClassCastException
        // during onAttach.
        component = ((HasComponent<FuelRegisterComponent>) getActivity()).getComponent();
        component.injectRegisterLoyalityCardFragment(this);
        // Passes the fields only after the fragment's own injection, because they are null on a
        // fresh instance until then.
        component.injectRegisterClickViewModel(viewModel);
        component.injectUserRegisterRequest(registerRequest);

    }


    @Override
    public boolean onBackPressed() {
        try {
            // Example: at step 4 the observer gets a status built with 3, the keyboard is shown
            // again and true consumes the key. At step 1, or at 0 before the first resume, the
            // base class decides.
            if (registerStep > 1) {
                if (statusObserver != null) {
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(registerStep - 1));
                }
                showKeyboard();
                return true;
            }
            return super.onBackPressed();
        } catch (Exception ex) {
            AdobeAnalytics.create(getActivity()).trackPageError(ex.toString());
            AppDynamics.getInstance().reportError(ex.fillInStackTrace(), 1);
            return super.onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes getArguments() as is; newInstance always sets a bundle that holds
        // "register_step".
        this.viewModel.restoreState(getArguments());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The returned root is added to the container by the framework, hence attachToParent
            // false.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyality_card, container, false);
            binding.setViewModel(viewModel);
            binding.inputField.requestFocus();

            AdobeAnalytics.create(getActivity()).trackPage("appand:registration:link_loyalty_card");
            AppDynamics.getInstance().startTimer("appand:registration:link_loyalty_card");
        } catch (Exception ex) {
            AdobeAnalytics.create(getActivity()).trackPageError(ex.toString());
            AppDynamics.getInstance().reportError(ex.fillInStackTrace(), 1);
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
        // Hides the keyboard that onResume showed, then resets the view model as the page leaves
        // the foreground.
        hideKeyboard();
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // showKeyboard is inside the try here, so an exception from it is reported instead of
            // escaping onResume.
            showKeyboard();
            // Read on every resume, so registerStep and the view model's step match this page each
            // time it returns.
            if (getArguments() != null && getArguments().containsKey("register_step")) {
                registerStep = getArguments().getInt("register_step");
                viewModel.setRegisterStep(getArguments().getInt("register_step"));
            }
        } catch (Exception ex) {
            AdobeAnalytics.create(getActivity()).trackPageError(ex.toString());
            AppDynamics.getInstance().reportError(ex.fillInStackTrace(), 1);
        }
    }
}
