/*
 * Shows the email settings screen from email_settings_fragment, bound to the shared
 * RegisterClickViewModel. Injection runs in onAttach through the host's FuelMapComponent, so the
 * view model is ready when onCreateView binds it. Resume hides the support action bar and resets
 * the view model, pause resets it again, and stop shows the bar. Back presses emit status 44 to
 * the observer and are always consumed.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.EmailSettingsFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class EmailMenuFragment extends BaseFragment {

    RegisterClickViewModel viewModel;
    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> observer;

    private FuelMapComponent component;

    private EmailSettingsFragmentBinding binding;

    public static Fragment newInstance(){
        return new EmailMenuFragment();
    }


    /**
     * The fragment is injected first, so viewModel is filled before the component receives it;
     * with no activity, nothing is injected.
     */
    private void inject() {
        if (getActivity() != null) {
            component = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            component.injectEmailMenuFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        if(observer!=null) {
            observer.onNext(new RxInteractionModule.RxInteractionStatus(44));
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting on attach sets the fields before onCreateView, which needs viewModel.
        inject();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.email_settings_fragment,
                container,
                false
        );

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
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        // Resetting on both resume and pause means the screen starts from cleared values each time
        // it returns.
        viewModel.onReset();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
    }
}
