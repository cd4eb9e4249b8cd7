/*
 * Shows a data-bound screen backed by the shared RegisterClickViewModel, using the user id and
 * verify token passed in the arguments. Injection from the host's FuelSigninComponent happens on
 * attach. The view model restores from the arguments in onCreate and on each resume, and is reset
 * on pause. The keyboard is hidden at every lifecycle step through a guarded override, and back
 * presses clear the password fields and send status 75 to the host.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelSigninComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ForgotPasswordSuccessBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import javax.inject.Inject;

public class ForgotPasswordSuccessFragment extends BaseFragment {

    private FuelSigninComponent component;
    private ForgotPasswordSuccessBinding binding;
    private SharedPreferences preferences;
    @Inject
    Activity activity;
    @Inject
    UserRegisterRequest userRequest;
    @Inject
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    @Inject
    RegisterClickViewModel viewModel;

    public ForgotPasswordSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * The "userid" and "verifytoken" keys are handed whole to viewModel.restoreState through
     * getArguments().
     */
    public static Fragment newInstance(String userId, String verifyToken) {
        Fragment fragment = new ForgotPasswordSuccessFragment();
        Bundle args = new Bundle();
        args.putString("userid", userId);
        args.putString("verifytoken", verifyToken);
        fragment.setArguments(args);
        return fragment;

    }

    private void injectComponent() {
        if (getActivity() != null) {
            component = ((HasComponent<FuelSigninComponent>) getActivity()).getComponent();
            component.injectForgotPasswordSuccessFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    /**
     * Hides the keyboard only when the view has a window token; any exception, for example
     * getActivity() returning null after detach, is ignored. In onCreate and onCreateView
     * getView() is still null, so those calls do nothing; the calls in onPause and onResume are
     * the ones that act.
     */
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
        // Depends on viewModel having been injected in onAttach.
        viewModel.restoreState(getArguments());
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.forgot_password_success, container, false);
        binding.setViewModel(viewModel);
        // Opened lazily, once per instance, on the first view creation.
        if (preferences == null)
            preferences = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        hideKeyboard();
        preferences.contains("userid");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
        // Because of this reset, onResume restores from the arguments before notifyChange
        // refreshes the bindings.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.restoreState(getArguments());
        viewModel.notifyChange();
        hideKeyboard();
    }
}
