/*
 * Shows the security-question step of a password reset flow: it inflates the
 * reset_password_security layout, binds it to the shared RegisterClickViewModel and focuses its
 * input field. newInstance packs the user id, question id and step number into the arguments, and
 * onCreate hands that whole bundle to the view model's restoreState. Dependencies come from the
 * host activity's FuelSigninComponent during onAttach, so they exist before onCreate. Each
 * onResume refreshes the step from the arguments, and a back press above step 1 posts the previous
 * step number on the shared observer.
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
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ResetPasswordSecurityBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

import javax.inject.Inject;

public class ResetPasswordSecurityFragment extends BaseFragment {

    @Inject
    RegisterClickViewModel viewModel;

    @Inject
    Activity activity;

    @Inject
    Observer<RxInteractionStatus> statusObserver;

    @Inject
    UserRegisterRequest registerRequest;

    private FuelSigninComponent component;

    private ResetPasswordSecurityBinding binding;
    private int registerStep;

    /**
     * The keys "userid", "securityques" and "register_step" make up the bundle that restoreState
     * receives; a null username or question id is stored as it is.
     */
    public static Fragment newInstance(String username, String questionId, int registerStep) {
        ResetPasswordSecurityFragment resetPasswordSecurityFragment = new ResetPasswordSecurityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", username);
        bundle.putString("securityques", questionId);
        bundle.putInt("register_step", registerStep);
        resetPasswordSecurityFragment.setArguments(bundle);
        return resetPasswordSecurityFragment;
    }


    private void inject() {
        if (null != getActivity()) {
            this.component = (FuelSigninComponent) ((HasComponent) getActivity()).getComponent();
            this.component.injectResetPasswordSecurityFragment(this);
            this.component.injectRegisterClickViewModel(viewModel);
            this.component.injectUserRegisterRequest(registerRequest);
        }
    }

    /**
     * The view model's text fields are left untouched here. Step 2 emits 1, and the press is
     * consumed whether or not an observer is present.
     */
    @Override
    public boolean onBackPressed() {
        if (registerStep > 1) {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionStatus(registerStep - 1));
            }
            return true;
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
        viewModel.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.reset_password_security, container, false);
        binding.setViewModel(viewModel);
        this.binding.inputField.requestFocus();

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
        // Needs the arguments bundle set by newInstance; the step is stored before the keyboard
        // opens and is then passed to the view model.
        registerStep = getArguments().getInt("register_step");
        showKeyboard();
        viewModel.setRegisterStep(getArguments().getInt("register_step"));
    }
}
