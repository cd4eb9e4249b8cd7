/*
 * Shows a data-bound form, focused on the email field, whose state lives in the shared
 * RegisterClickViewModel. newInstance packs a user id and verify token into the arguments. The
 * view model restores from them in onCreate and again on each resume, and is reset on pause.
 * Injection from the host's FuelSigninComponent happens in onAttach, so viewModel is set before
 * onCreate uses it. Back presses clear both password fields and send status 75 to the host.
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
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment {

    private FuelSigninComponent component;
    private ForgotPasswordBinding binding;

    @Inject
    Activity activity;
    @Inject
    UserRegisterRequest userRequest;
    @Inject
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    @Inject
    RegisterClickViewModel viewModel;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(String userId, String verifytoken) {
        Fragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        // The bundle is passed whole to viewModel.restoreState, in onCreate and on every resume.
        args.putString("userid", userId);
        args.putString("verifytoken", verifytoken);
        fragment.setArguments(args);
        return fragment;
    }

    private void injectComponent() {
        if (getActivity() != null) {
            component = ((HasComponent<FuelSigninComponent>) getActivity()).getComponent();
            component.injectForgotPasswordFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Fields are cleared only when an observer exists, yet true is returned either way, so the
        // default back behaviour never runs.
        if (statusObserver != null) {
            viewModel.passwordInput.set("");
            viewModel.newPasswordInput.set("");
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(75));
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the injection in onAttach; with no activity at attach time, viewModel is null
        // and this throws.
        viewModel.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.forgot_password, container, false);
        binding.setViewModel(viewModel);
        // Gives the email field focus so that showKeyboard in onResume opens the keyboard on it.
        binding.emailInput.requestFocus();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
        // Resetting on pause is why onResume must restore from the arguments again.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
        // notifyChange after restoring refreshes every bound view with the restored values.
        viewModel.restoreState(getArguments());
        viewModel.notifyChange();
    }
}
