/*
 * Shows the email-entry step of registration, bound through data binding to the shared
 * registration view model. The step number travels in the arguments set by newInstance. onResume
 * copies it into both the fragment and the view model, and onBackPressed uses it to go back one
 * step by emitting a status one lower. onPause resets the view model. An analytics timer starts
 * when the view is built and stops when it is destroyed.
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
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentEmailBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class RegisterEmailFragment extends BaseFragment {
    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    RegisterClickViewModel viewModel;
    private FuelRegisterComponent component;
    private FragmentEmailBinding binding;
    /**
     * Assigned only in onResume, so it is 0 until then and a back press is passed on to the base
     * class.
     */
    private int step;

    /**
     * Stores the step under register_step, the key onResume reads back; for example,
     * newInstance(3) leads onResume to set step to 3.
     */
    public static RegisterEmailFragment newInstance(int registerStep) {
        RegisterEmailFragment emailFragment = new RegisterEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("register_step", registerStep);
        emailFragment.setArguments(bundle);
        return emailFragment;
    }

    /**
     * The host activity must implement HasComponent; its registration component injects this
     * fragment and the view model. With no activity nothing is injected.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            component = (FuelRegisterComponent) ((HasComponent) getActivity()).getComponent();
            component.injectRegisterEmailFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        try {
            // At step 3 a back press clears the error text, hides the spinner and emits status 2.
            // The press is consumed and the keyboard shown even when no observer is set; at step 1
            // or below the base class decides.
            if (step > 1) {
                if (statusObserver != null) {
                    viewModel.errorMessage.set("");
                    viewModel.spinnerVisibility.set(View.GONE);
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(step - 1));
                }

                showKeyboard();
                return true;
            }
            return super.onBackPressed();
        } catch (Exception ex) {
            AdobeAnalytics.getInstance(getActivity()).trackError(ex.toString());
            AppDynamics.getInstance().reportError(ex.fillInStackTrace(), 1);
            return super.onBackPressed();
        }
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
            // Inflated against the container without attaching to it; the binding then receives
            // the view model, and the input field takes focus.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false);
            binding.setViewModel(viewModel);
            binding.inputField.requestFocus();
            AdobeAnalytics.getInstance(getActivity()).trackState("appand:registration:email_address");
            AppDynamics.getInstance().startTimer("appand:registration:email_address");
        } catch (Exception ex) {
            AdobeAnalytics.getInstance(getActivity()).trackError(ex.toString());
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
        // Stops the timer that onCreateView started under the same key.
        AppDynamics.getInstance().stopTimer("appand:registration:email_address");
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
        // The keyboard is shown and the step re-read from the arguments on every resume; any
        // failure is reported, not rethrown.
        showKeyboard();
        try {
            if (getArguments() != null && getArguments().containsKey("register_step")) {
                step = getArguments().getInt("register_step");
                viewModel.setRegisterStep(getArguments().getInt("register_step"));

            }
        } catch (Exception ex) {
            AdobeAnalytics.getInstance(getActivity()).trackError(ex.toString());
            AppDynamics.getInstance().reportError(ex.fillInStackTrace(), 1);
        }
    }
}
