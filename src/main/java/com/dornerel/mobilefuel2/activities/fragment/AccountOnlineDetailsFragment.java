/*
 * Shows account details in a WebView with JavaScript enabled, loading a fixed sign-in page and
 * setting the header text by hand. Injection runs at the start of onCreate, before super.onCreate,
 * through the host's FuelMapComponent, which also receives the shared RegisterClickViewModel.
 * onCreateView then binds that view model into accountdetails_webview_layout. Resume hides the
 * keyboard and the support action bar and sets the register step to 55; pause resets the view
 * model, and stop shows the bar again. Back presses emit status 44 to the injected observer and
 * are always consumed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.AccountdetailsWebviewLayoutBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

/**
 * Silences the lint warning for enabling JavaScript, which onCreateView turns on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AccountOnlineDetailsFragment extends BaseFragment {

    RegisterClickViewModel viewModel;
    Activity activity;
    UserRegisterRequest request;
    Observer<RxInteractionModule.RxInteractionStatus> observer;

    private FuelMapComponent component;
    private AccountdetailsWebviewLayoutBinding binding;

    public static AccountOnlineDetailsFragment newInstance() {
        return new AccountOnlineDetailsFragment();
    }

    /**
     * The fragment is injected before the component receives viewModel, because that call passes
     * the field the first injection fills.
     */
    private void inject() {
        if (getActivity() != null) {
            component = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            component.injectAccountOnlineDetailsFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (observer != null) {
            observer.onNext(new RxInteractionModule.RxInteractionStatus(44));
        }
        return true;
    }

    /**
     * Unlike the menu fragments, this one does not inject on attach; injection happens in
     * onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject is what assigns component, so it must run before the next line uses it.
        inject();
        component.injectAccountOnlineDetailsFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.accountdetails_webview_layout,
                container,
                false
        );
        // onCreateView runs after onCreate, so the view model injected there is already set.
        binding.setViewModel(viewModel);

        WebView myWebView = binding.webView;
        WebSettings webSettings = myWebView.getSettings();
        // JavaScript is enabled before loadUrl so that the page's scripts run on the first load.
        webSettings.setJavaScriptEnabled(true);
        myWebView.loadUrl("https://www.fuelstore.example/account/sign-in.html");
        //Set Title
        binding.programHeader.setText("Account Online Details");

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared view model's state whenever this screen is left.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any keyboard left open by the previous screen.
        hideKeyboard();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // The register step is set to 55 on every resume, overwriting whatever an earlier screen
        // set.
        viewModel.setRegisterStep(55);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}
