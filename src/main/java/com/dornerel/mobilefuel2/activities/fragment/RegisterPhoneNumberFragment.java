/*
 * Runs the phone-number page of the registration flow as a fragment. In onAttach the host's
 * FuelRegisterComponent fills its fields. onCreate passes the arguments to the
 * RegisterClickViewModel, and onCreateView binds the layout and focuses the phone number field.
 * onResume reads the step number, and the back key emits the previous step to statusObserver.
 * Unlike the other pages it starts no timer, and its back and view-creation errors are reported as
 * a new exception named after the page.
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
import com.dornerel.mobilefuel2.databinding.FragmentPhonenumberBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class RegisterPhoneNumberFragment extends BaseFragment {

    private FragmentPhonenumberBinding binding;
    RegisterClickViewModel viewModel;
    UserRegisterRequest registerRequest;
    Activity activity;
    /**
     * Gets the previous step on back navigation; a null observer only skips the emit.
     */
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    /**
     * 0 until onResume reads it from the arguments.
     */
    private int registerStep;

    public RegisterPhoneNumberFragment() {}

    public static RegisterPhoneNumberFragment newInstance(int step) {

        RegisterPhoneNumberFragment fragment = new RegisterPhoneNumberFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("register_step", step);

        // set the bundle to fragment, and return
        fragment.setArguments(bundle);

        return fragment;
    }

    private void injectComponent() {
        if (getActivity() == null) {
            return;
        }

        // The component is kept in a local here rather than a field, and the host must implement
        // HasComponent or the cast throws.
        FuelRegisterComponent component = ((HasComponent<FuelRegisterComponent>) getActivity()).getComponent();
        component.injectRegisterPhoneNumberFragment(this);
       // Runs after the fragment's own injection, which must first fill viewModel and
       // registerRequest; both are null on a new instance.
       component.injectRegisterClickViewModel(viewModel);
        component.injectUserRegisterRequest(registerRequest);

    }


    @Override
    public boolean onBackPressed() {
        try {
            // Example: at step 2 a status built with 1 is emitted, the keyboard is shown and the
            // key is consumed. At step 1 or 0 the base class handles it.
            if (registerStep > 1) {
                if (statusObserver != null) {
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(registerStep - 1));
                }
                showKeyboard();
                return true;
            }
            return super.onBackPressed();
        } catch (Exception ex) {
            String pageName = "appand:registration:phone_number";
            // The report carries a fresh exception whose message is the page name, so it
            // identifies the page but not the caught exception's message or trace.
            Exception pageError = new Exception(pageName);
            AdobeAnalytics.create(getActivity()).trackPageError(pageError.toString());
            AppDynamics.getInstance().reportError(pageError.fillInStackTrace(), 1);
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
        // Hands over the bundle with "register_step" that newInstance created.
        if (getArguments() != null) {
            this.viewModel.restoreState(getArguments());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToParent is false because the framework attaches the returned root itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phonenumber, container, false);
            binding.setViewModel(viewModel);
            // Focus goes to phoneNumberEdit so the keyboard shown in onResume types into it.
            binding.phoneNumberEdit.requestFocus();

            // Only the page view is tracked; no timer is started here and none is ended.
            AdobeAnalytics.create(getActivity()).trackPage("appand:registration:phone_number");
        } catch (Exception ex) {
            String pageName = "appand:registration:phone_number";
            Exception pageError = new Exception(pageName);
            AdobeAnalytics.create(getActivity()).trackPageError(pageError.toString());
            AppDynamics.getInstance().reportError(pageError.fillInStackTrace(), 1);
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
        // Resets the view model whenever the page leaves the foreground.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
        try {
            // Read on every resume so registerStep and the view model match this page again after
            // another page ran.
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
