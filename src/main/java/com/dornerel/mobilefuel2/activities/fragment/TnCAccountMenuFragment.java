package com.dornerel.mobilefuel2.activities.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.TncWebviewLayoutBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

/**
 * Terms-of-service web view opened from the account menu; JavaScript is turned on for the loaded
 * page.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TnCAccountMenuFragment extends BaseFragment {

    Activity activity;
    UserRegisterRequest registerRequest;
    RegisterClickViewModel viewModel;

    Observer<RxInteractionModule.RxInteractionStatus> interactionObserver;

  private FuelMapComponent mapComponent;
  private TncWebviewLayoutBinding binding;

  public TnCAccountMenuFragment() {

  }

  public static TnCAccountMenuFragment newInstance() {
    return new TnCAccountMenuFragment();
  }

  private void injectDependencies() {
    if (getActivity() != null) {
      // The component comes from a FuelMapComponent host, not from the registration flow.
      mapComponent = ((HasComponent<FuelMapComponent>) getActivity()).getComponent();
      mapComponent.injectTnCAccountMenuFragment(this);
      mapComponent.injectRegisterClickViewModel(viewModel);
    }
  }

  @Override
  public boolean onBackPressed() {
    if (interactionObserver != null) {
      // Back press sends status 44 and is always reported as handled.
      interactionObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));
    }
    return true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs in onCreate, not onAttach, before super.onCreate. With no activity,
    // mapComponent stays null and the next line throws.
    injectDependencies();
    mapComponent.injectTnCAccountMenuFragment(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.tnc_webview_layout,
        container, false);
    // Exceptions from binding, loading or analytics are reported to both analytics sinks instead
    // of crashing; the root view is still returned.
    try {
      binding.setViewModel(viewModel);
      WebView webView = binding.webView;
      webView.getSettings().setJavaScriptEnabled(true);
      webView.loadUrl("https://www.grocer.example/terms-of-use.html");

      AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:terms_of_service");
      AppDynamics.getInstance().startTimer("appand:myaccount:terms_of_service");

    } catch (Exception ex) {
      AdobeAnalytics.getInstance(activity).trackError("appand:myaccount:terms_of_service Error "
          + ex.toString());
      AppDynamics.getInstance().reportError(ex , 1);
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
    viewModel.clearState();
    AppDynamics.getInstance().stopTimer("appand:myaccount:terms_of_service");
  }

  @Override
  public void onResume() {
    super.onResume();
    try {

      hideKeyboard();
      if (getActivity() != null) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
      }
      // Register step 55 is passed to the shared view model for this page.
      viewModel.setRegisterStep(55);
    } catch (Exception ex) {
      AdobeAnalytics.getInstance(getActivity()).trackError("appand:myaccount:terms_of_service Error "
          + ex.toString());
      AppDynamics.getInstance().reportError(ex , 1);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    try {
      // If the activity is null or has no action bar, the exception is caught and logged.
      AppCompatActivity activity = (AppCompatActivity) getActivity();
      activity.getSupportActionBar().show();
    } catch (Exception ex) {
      AdobeAnalytics.getInstance(getActivity()).trackError("appand:myaccount:terms_of_service Error "
          + ex.toString());
      AppDynamics.getInstance().reportError(ex , 1);
    }
  }
}
