/*
 * Shows one step of account registration in fragment_create_account. newInstance passes the step
 * number through the "register_step" argument. At the start of onCreate, the host's
 * FuelRegisterComponent injects this fragment and then receives the shared RegisterClickViewModel
 * and UserRegisterRequest. Each resume restores view model state from the arguments and copies the
 * step into both the field and the view model. Back presses then step back by emitting the
 * previous step number to the observer, until step 1, where the base class's false result leaves
 * the press unconsumed.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelRegisterComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentCreateAccountBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class CreateAccountFragment extends BaseFragment  {

    RegisterClickViewModel viewModel;
    UserRegisterRequest request;
    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> observer;
    private FuelRegisterComponent component;

    private FragmentCreateAccountBinding binding;
    /**
     * Stays 0 until the first onResume copies the argument, so a back press before then falls
     * through to the base class.
     */
    private int registerStep;

    /**
     * Keeps the step in the arguments bundle, which the platform restores when the fragment is
     * re-created, rather than in a field.
     */
    public static CreateAccountFragment newInstance(int registerStep){
        CreateAccountFragment fragment = new CreateAccountFragment();
        Bundle args = new Bundle();
        args.putInt("register_step",registerStep);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment is injected first, so viewModel and request are filled before they are handed
     * to the component.
     */
    private void inject() {
        if (getActivity() != null) {
            component = (FuelRegisterComponent) ((HasComponent) getActivity()).getComponent();
            component.injectCreateAccountFragment(this);
            component.injectRegisterClickViewModel(viewModel);
            component.injectUserRegisterRequest(request);

        }
    }

    @Override
    public boolean onBackPressed() {
        // Example: at step 3 this emits status 2 and consumes the press; at step 1 or below it
        // defers to BaseFragment, which returns false.
        if(registerStep > 1) {
            if(observer!=null) {
                observer.onNext(new RxInteractionModule.RxInteractionStatus(registerStep -1));
            }
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject assigns component, which the next line uses.
        inject();
        component.injectCreateAccountFragment(this);
        super.onCreate(savedInstanceState);
        hideKeyboard();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_create_account,
                container,
                false
        );

        binding.setModel(viewModel);
        // Records the agree_terms analytics state each time the view is created.
        AdobeAnalytics.getInstance(getActivity()).trackState("appand:registration:agree_terms");
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared view model's state whenever this step is left.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getArguments()!=null) {
            // View model state is restored from the arguments before the step is applied below.
            viewModel.restoreState(getArguments());
        }
        hideKeyboard();
        registerStep = getArguments().getInt("register_step");
        // The field and the view model get the same step, so onBackPressed and the bound layout
        // agree on it.
        viewModel.setRegisterStep(getArguments().getInt("register_step"));
    }
}
