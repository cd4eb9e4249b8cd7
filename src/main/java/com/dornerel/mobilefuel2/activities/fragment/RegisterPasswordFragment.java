/*
 * Runs the password page of the registration flow as a fragment. It follows the same order as the
 * other pages: injection from the host's FuelRegisterComponent in onAttach, arguments to the
 * RegisterClickViewModel in onCreate, layout binding in onCreateView, and the step number read in
 * onResume. On back from a later step it clears the view model's error text and spinner and emits
 * the previous step to statusObserver. It then sets the keyboard mode itself instead of calling
 * showKeyboard. A page timer runs from view creation to view teardown.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelRegisterComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentPasswordBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class RegisterPasswordFragment extends BaseFragment {

    private FuelRegisterComponent component;
    private FragmentPasswordBinding binding;

    RegisterClickViewModel viewModel;

    Activity activity;

    UserRegisterRequest registerRequest;

    /**
     * Receives the previous step number when the user goes back. Null is allowed and skips both
     * the emit and the error and spinner reset.
     */
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    /**
     * 0 until onResume fills it, so back presses before the first resume go to the base class.
     */
    private int registerStep;

    public RegisterPasswordFragment() {}

    public static RegisterPasswordFragment newInstance(int step) {

        RegisterPasswordFragment fragment = new RegisterPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("register_step", step);
        fragment.setArguments(bundle);
        return fragment;

    }

    private void injectComponent() {
        if (getActivity() == null) {
            return;
        }

        // A host activity that does not implement HasComponent makes this cast throw
        // ClassCastException during onAttach.
        component = ((HasComponent<FuelRegisterComponent>) getActivity()).getComponent();
        component.injectRegisterPasswordFragment(this);
        // Comes after the fragment's injection because it hands over the fields that injection
        // fills; before that they are null.
        component.injectRegisterClickViewModel(viewModel);
        component.injectUserRegisterRequest(registerRequest);

    }


    @Override
    public boolean onBackPressed() {
        try {
            // Example: at step 5 the error text becomes "", the spinner is hidden and a status
            // built with 4 is emitted. At step 1 or 0 the base class handles the key.
            if (registerStep > 1) {
                if (statusObserver != null) {
                    viewModel.errorMessage.set("");
                    viewModel.spinnerVisibility.set(View.GONE);
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(registerStep - 1));
                }
                // The window is set to resize around the keyboard. toggleSoftInput then shows the
                // keyboard if hidden and hides it if shown, so the result depends on the current
                // keyboard state. A null host activity throws here and lands in the catch, which
                // defers to the base class.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
                return true;
            }
        return super.onBackPressed();
        } catch (Exception ex) {
            AdobeAnalytics.create(getActivity()).trackPageError(ex.toString());
            // fillInStackTrace moves the trace of the caught exception to this point and returns
            // the same object for reporting.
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

        if (getArguments() != null) {
            // The view model gets the bundle from newInstance, including "register_step", before
            // the view is built.
            viewModel.restoreState(getArguments());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {

            // Inflated without attaching, since the framework places the returned root in the
            // container.
            binding = DataBindingUtil.inflate(
                    inflater
                    , R.layout.fragment_password
                    , container
                    , false);
            binding.setViewModel(viewModel);
            binding.inputField.requestFocus();

            AdobeAnalytics.create(getActivity()).trackPage("appand:registration:pwrd");
            // Uses the same key that onDestroyView ends, so the timing covers the view's lifetime.
            AppDynamics.getInstance().startTimer("appand:registration:pwrd");

        } catch (Exception ex) {
            AdobeAnalytics.create(getActivity()).trackPageError(ex.toString());
            AppDynamics.getInstance().reportError(ex.fillInStackTrace(), 1);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppDynamics.getInstance().endTimer("appand:registration:pwrd");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard first, then resets the view model, each time the page leaves the
        // foreground.
        hideKeyboard();
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();

        try {
            // Read on every resume so the shared step value tracks this page whenever it is shown
            // again.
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
