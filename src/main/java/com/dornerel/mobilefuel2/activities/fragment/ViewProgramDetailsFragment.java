/*
 * Shows a fixed web page in a WebView with JavaScript on, under a header set from a string
 * resource. In onCreate, initComponent asks the host activity's component to inject this
 * fragment's fields and then the shared view model. The layout is bound to that view model. Each
 * resume hides the keyboard and the support action bar and sets register step 55 on the view
 * model; each pause resets it, and stop shows the action bar again. Back presses send status code
 * 44 to the injected observer and are always consumed.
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
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ViewprogramWebviewLayoutBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

/**
 * Lint is silenced here because onCreateView turns on JavaScript for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ViewProgramDetailsFragment extends BaseFragment {

    Activity activity;

    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    UserRegisterRequest registerRequest;

    RegisterClickViewModel viewModel;

    private FuelMapComponent component;

    private ViewprogramWebviewLayoutBinding binding;


    /**
     * No arguments are set, so nothing about this screen survives recreation except what injection
     * supplies again.
     */
    public static ViewProgramDetailsFragment newInstance() {
        ViewProgramDetailsFragment viewProgramDetailsFragment = new ViewProgramDetailsFragment();
        return viewProgramDetailsFragment;
    }

    /**
     * The host activity must implement HasComponent for FuelMapComponent, or the cast throws. The
     * fragment is injected first so that viewModel is already set when it is passed on for its own
     * injection. Nothing happens while no activity is attached.
     */
    private void initComponent() {
        if (getActivity() != null) {
            component = (((HasComponent<FuelMapComponent>) getActivity()).getComponent());
            component.injectViewProgramDetailsFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true keeps the back press from reaching the base class. Code 44 is emitted
        // only when an observer was injected.
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        initComponent();
        component.injectViewProgramDetailsFragment(this);
        super.onCreate(paramBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.viewprogram_webview_layout, container,
                        false);
        // The view model must already be injected in onCreate, because the layout binds to it
        // here.
        binding.setViewModel(viewModel);


        WebView webview = binding.webView;
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);

        // getActivity() is dereferenced without a check, so this runs only while attached.
        binding.programHeader.setText(getActivity().getResources().getString(R.string.view_program_details));
        webview.loadUrl("https://www.grocerco.example/emmd/GrocerCo/j4uapp/RewardsInfo/General-FAQ.html");

        return binding.getRoot();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: every pause resets the view model, and the next resume sets step 55
        // on it again.
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        viewModel.setRegisterStep(55);

    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

}
