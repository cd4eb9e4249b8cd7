/*
 * Runs the last-name page of a step-by-step registration flow as a fragment. In onAttach it gets a
 * FuelRegisterComponent from the host activity and has it fill the fragment's fields. onCreate
 * then hands the creation arguments to the RegisterClickViewModel, and onCreateView binds the
 * layout to that view model. onResume reads the step number that newInstance stored, and the back
 * key uses it to ask the view model to step back instead of leaving. Page views, a page timer and
 * caught exceptions are sent to the analytics helpers.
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
import com.dornerel.mobilefuel2.databinding.FragmentLastnameBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class RegisterLastNameFragment extends BaseFragment {

    private FuelRegisterComponent component;
    private FragmentLastnameBinding binding;
    /**
     * Bound to the layout in onCreateView and set during injection in onAttach; onCreate, onPause
     * and onResume dereference it without a null check.
     */
    RegisterClickViewModel viewModel;
    Activity activity;

    UserRegisterRequest registerRequest;

    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    /**
     * This page's position in the flow. It stays 0 until onResume copies it from the arguments.
     */
    private int registerStep;

    public RegisterLastNameFragment() {}

    /**
     * The step goes into the arguments bundle under "register_step", so the framework restores it
     * with the fragment when it re-creates it.
     */
    public static RegisterLastNameFragment newInstance(int step) {

        RegisterLastNameFragment fragment = new RegisterLastNameFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("register_step", step);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void injectComponent() {
        if (getActivity() == null) {
            return;
        }

        // The cast requires the host activity to implement HasComponent; any other host makes
        // onAttach throw ClassCastException.
        component = ((HasComponent<FuelRegisterComponent>) getActivity()).getComponent();
        component.injectRegisterLastNameFragment(this);
        // These calls come after the fragment's own injection because they pass the viewModel and
        // registerRequest fields, which are null on a new instance until that injection fills
        // them.
        component.injectRegisterClickViewModel(viewModel);
        component.injectUserRegisterRequest(registerRequest);
    }

    @Override
    public boolean onBackPressed() {
        // Example: at step 3 the view model is told to go back from 3 and true consumes the key.
        // At step 1, or before the first onResume while the step is still 0, the base class
        // handles the key.
        try {
            if (registerStep > 1) {
                viewModel.goBack(registerStep);
                return true;
            }
            return super.onBackPressed();
        } catch (Exception ex) {
            AdobeAnalytics.create(getActivity()).trackPageError(ex.toString());
            // fillInStackTrace resets the exception's trace to this catch block and returns the
            // same object, which is what gets reported.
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
        // restoreState gets the same bundle that newInstance built, so the view model sees
        // register_step before any view exists.
        if (getArguments() != null) {
            this.viewModel.restoreState(getArguments());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            // Inflated with attachToParent false because the framework adds the returned root to
            // the container itself.
            binding = DataBindingUtil.inflate(                inflater
                    , R.layout.fragment_lastname
                    , container, false);
            binding.setViewModel(viewModel);
            // Focus goes to the input field, which pairs with the showKeyboard call in onResume.
            binding.inputField.requestFocus();

            AdobeAnalytics.create(getActivity()).trackPage("appand:registration:last_name");
            // This timer key matches the one ended in onDestroyView, so each view's lifetime is
            // timed from inflation to teardown.
            AppDynamics.getInstance().startTimer("appand:registration:last_name");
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
        AppDynamics.getInstance().endTimer("appand:registration:last_name");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs each time the page leaves the foreground, before another page or the host takes
        // over.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();

        try {
            // The step is read again on every resume and pushed to the view model, so the view
            // model carries this page's step whenever the page returns.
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
