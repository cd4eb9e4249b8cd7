/*
 * Shows the phone settings layout bound to the shared RegisterClickViewModel. Injection runs in
 * onAttach, so the view model exists before onCreateView binds it. While resumed, the fragment
 * hides the action bar and makes the bindings re-read the view model. onStop shows the action bar
 * again, and a back press sends status 44 on the injected observer.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.PhoneSettingsFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

/**
 * This fragment displays the phone number settings menu.
 */
public class PhoneNumberMenuFragment extends BaseFragment {

    /**
     * Package-private so PhoneNumberMenuFragment_MembersInjector can assign it, as with activity
     * and statusObserver.
     */
    RegisterClickViewModel viewModel;

    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    private FuelMapComponent component;

    private PhoneSettingsFragmentBinding binding;



    public static Fragment newInstance() {
        return new PhoneNumberMenuFragment();
    }

    /**
     * The host activity must implement HasComponent and return a FuelMapComponent. The fragment is
     * injected first so viewModel is set before its own injection call.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            component = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            component.injectPhoneNumberMenuFragment(this);

            component.injectRegisterClickViewModel(viewModel);
        }
    }


    @Override
    public boolean onBackPressed() {
        // statusObserver may be null; status 44 is sent only when it is set. The method returns
        // true either way.
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));
        }
        return true;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting at attach time, not in onCreate, still puts viewModel in place before
        // onCreateView uses it.
        injectComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.phone_settings_fragment, container, false);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Resets the shared view model each time the fragment leaves the foreground.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // notifyChange makes every bound property of the view model refresh in the layout on each
        // resume.
        viewModel.notifyChange();

    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}
