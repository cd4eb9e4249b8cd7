/*
 * Shows the first-name step of registration, bound to the shared registration view model. It also
 * receives the registration request object from the host activity's component. Its step number
 * travels in the arguments from newInstance and is copied in onResume to the fragment and the view
 * model. onBackPressed goes back by emitting a status one lower. A missing activity, missing
 * arguments or a missing step key are recorded as analytics breadcrumbs.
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
import com.dornerel.mobilefuel2.databinding.FragmentFirstnameBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class RegisterFirstNameFragment extends BaseFragment {
    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    RegisterClickViewModel viewModel;
    UserRegisterRequest userRequest;
    private FragmentFirstnameBinding binding;
    /**
     * Set only in onResume; while it is 0 or 1, back presses go to the base class.
     */
    private int step;

    /**
     * Stores the step under register_step, the key onResume reads back.
     */
    public static RegisterFirstNameFragment newInstance(int registerStep) {
        RegisterFirstNameFragment firstNameFragment = new RegisterFirstNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("register_step", registerStep);
        firstNameFragment.setArguments(bundle);
        return firstNameFragment;
    }

    /**
     * Injects this fragment, the view model and the user request from the registration component.
     * With no activity only a breadcrumb is left, and those fields stay null.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            FuelRegisterComponent component = (FuelRegisterComponent) ((HasComponent) getActivity()).getComponent();
            component.injectRegisterFirstNameFragment(this);
            component.injectRegisterClickViewModel(viewModel);
            component.injectUserRegisterRequest(userRequest);
        } else {
            AppDynamics.getInstance().leaveBreadcrumb("Null Activity ");
        }

    }

    @Override
    public boolean onBackPressed() {
        // At step 2 a back press emits status 1, shows the keyboard and is consumed even with no
        // observer set. Unlike the email step, the view model's error and spinner are left as they
        // are.
        if (step > 1) {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(step - 1));
            }

            showKeyboard();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreate, which already uses the view model.
        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            viewModel.restoreState(getArguments());
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_firstname, container, false);
            binding.setViewModel(viewModel);
            binding.inputField.requestFocus();
            AdobeAnalytics.getInstance(getActivity()).trackState("appand:registration:first_name");
            AppDynamics.getInstance().startTimer("appand:registration:first_name");
        } catch (Exception ex) {
            Exception exception = new Exception("appand:registration:first_name");
            AdobeAnalytics.getInstance(getActivity()).trackError(exception.toString());
            AppDynamics.getInstance().reportError(exception.fillInStackTrace(), 1);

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
        // Resets the shared view model each time this step pauses.
        viewModel.onReset();

    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
        try {
            // Each missing piece leaves its own breadcrumb, and step keeps its previous value; any
            // exception thrown here is dropped.
            if (getArguments() != null) {
                if (getArguments().containsKey("register_step")) {
                    step = getArguments().getInt("register_step");
                    viewModel.setRegisterStep(getArguments().getInt("register_step"));
                } else {
                    AppDynamics.getInstance().leaveBreadcrumb("Can't find Register Step in getArguements  appand:registration:first_name");
                }
            } else {
                AppDynamics.getInstance().leaveBreadcrumb("Null Argurements appand:registration:first_name");
            }
        } catch (Exception ex) {

        }
    }
}
