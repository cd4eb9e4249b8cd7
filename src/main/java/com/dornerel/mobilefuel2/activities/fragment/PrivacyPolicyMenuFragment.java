/*
 * Shows one of two policy pages in a web view, chosen by the POLICY argument. onCreate takes the
 * FuelMapComponent from the host activity and fills the view-model and observer fields.
 * onCreateView inflates the binding, sets the header and loads the page. The lifecycle callbacks
 * hide the action bar while resumed, show it again on stop and reset the view model on pause. Back
 * presses are forwarded as a status code to the injected observer.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.RegistrationTncWebviewLayoutBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

/**
 * Shows the privacy policy or the third-party policy in a web view.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyMenuFragment extends BaseFragment {

    RegisterClickViewModel registerClickViewModel;
    private FuelMapComponent mapComponent;
    private RegistrationTncWebviewLayoutBinding binding;

    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    Activity activity;


    /**
     * No arguments are set here, so the caller has to add a POLICY entry through setArguments
     * before the view is created, or no page is loaded.
     */
    public static PrivacyPolicyMenuFragment newInstance() {
        PrivacyPolicyMenuFragment fragment = new PrivacyPolicyMenuFragment();
        return fragment;
    }

    /**
     * The host activity must implement HasComponent and return a FuelMapComponent, or the casts
     * throw. The fragment is injected before the view model, so registerClickViewModel is already
     * set when it is handed on. With no activity attached, nothing is injected and mapComponent
     * stays null.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            mapComponent = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            mapComponent.injectPrivacyPolicyMenuFragment(this);
            mapComponent.injectRegisterClickViewModel(registerClickViewModel);
        }
    }

    /**
     * Returns true in every case, and the code 44 status is sent only when an observer was
     * injected.
     */
    @Override
    public boolean onBackPressed() {

        if (statusObserver != null)
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));

        return true;

    }


    public PrivacyPolicyMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectComponent();
        // This call reads mapComponent, so it has to follow injectComponent.
        mapComponent.injectPrivacyPolicyMenuFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.registration_tnc_webview_layout, container, false);

        try {
            // The view model is bound first, so the layout has it even when there is no POLICY
            // argument.
            binding.setViewModel(registerClickViewModel);
            if (getArguments() != null) {
                if (getArguments().containsKey("POLICY")) {
                    // Matching ignores case. Any value other than PRIVACY or THIRD leaves the
                    // header and web view untouched, and a null value throws here and is reported
                    // by the catch below.
                    if (getArguments().getString("POLICY").equalsIgnoreCase("PRIVACY")) {

                        binding.headerText.setText(getResources().getString(R.string.privacy_policy));

                        WebView webView = binding.webView;

                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        webView.loadUrl("https://www.fuelstore.example/emmd/store/v1/PrivacyPolicy.html");

                        AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:privacy_policy");
                        AppDynamics.getInstance().startTimer("appand:myaccount:privacy_policy");
                    } else if (getArguments().getString("POLICY").equalsIgnoreCase("THIRD")) {

                        binding.headerText.setText(getResources().getString(R.string.third_party_policy));
                        WebView webView = binding.webView;
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        // The third-party page address comes from the current environment settings
                        // rather than a fixed string.
                        webView.loadUrl(GlobalSettings.environment.getThirdPartyPolicyUrl());
                        AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:third_party_policy");
                        AppDynamics.getInstance().startTimer("appand:myaccount:third_party_policy");
                    }
                }
            }
        } catch (Exception e) {
            // A failure during setup is only reported, and the inflated root is still returned,
            // possibly with no page loaded.
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:myaccount:privacy_policy Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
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
        // Ends the timer that onCreateView started under the privacy-policy tag.
        AppDynamics.getInstance().stopTimer("appand:myaccount:privacy_policy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        registerClickViewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
        // The cast assumes an AppCompatActivity host, and the bar hidden here is shown again in
        // onStop.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }

        registerClickViewModel.setRegisterStep(56);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }


    }
}
