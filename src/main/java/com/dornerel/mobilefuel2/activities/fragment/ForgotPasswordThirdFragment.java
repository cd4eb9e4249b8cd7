/*
 * Shows a data-bound screen backed by the shared RegisterClickViewModel, created with a temporary
 * password in its arguments. Injection from the host's FuelSigninComponent happens in onAttach.
 * The view model then restores from the arguments in onCreate and on each resume, and is reset on
 * pause. Keyboard hiding is guarded so that calls made before the view exists do nothing. Back
 * presses clear the password fields and send status 75 to the host.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelSigninComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordThirdBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import javax.inject.Inject;

/**
 * Use the {@link ForgotPasswordThirdFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ForgotPasswordThirdFragment extends BaseFragment {

    private FuelSigninComponent component;
    private ForgotPasswordThirdBinding binding;

    @Inject
    Activity activity;
    @Inject
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    @Inject
    RegisterClickViewModel viewModel;

    public ForgotPasswordThirdFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(String temppassword) {
        Fragment fragment = new ForgotPasswordThirdFragment();
        Bundle args = new Bundle();
        // Stored under "tempPassword"; onCreateView reads it back under the same key, and the
        // whole bundle also goes to viewModel.restoreState.
        args.putString("tempPassword", temppassword);
        fragment.setArguments(args);
        return fragment;

    }

    private void injectComponent() {
        if (getActivity() != null) {
            component = ((HasComponent<FuelSigninComponent>) getActivity()).getComponent();
            // Must follow the fragment injection above, because viewModel is null until then.
            component.injectForgotPasswordThirdFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    protected void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            if (inputMethodManager != null && getView() != null && getView().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public boolean onBackPressed() {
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
        // Requires viewModel to have been injected in onAttach; otherwise this throws a
        // NullPointerException.
        viewModel.restoreState(getArguments());

        hideKeyboard();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.forgot_password_third, container, false);
        binding.setViewModel(viewModel);
        hideKeyboard();
        // Defaults to an empty string when there are no arguments or the "tempPassword" entry is
        // null.
        String mpassword = "";
        if (getArguments() != null) {
            if (getArguments().getString("tempPassword") != null) {
                mpassword = getArguments().getString("tempPassword");
            }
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
        hideKeyboard();
        // The reset is undone in onResume, which restores from the arguments before notifyChange.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restoring again on each resume gives the bound views their values back after the reset
        // in onPause.
        viewModel.restoreState(getArguments());
        viewModel.notifyChange();
        hideKeyboard();
    }
}
