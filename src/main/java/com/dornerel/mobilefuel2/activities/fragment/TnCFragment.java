/*
 * Runs the registration terms-of-use step. It shows the terms page in a WebView with JavaScript
 * enabled and binds the RegisterClickViewModel to the layout. The step number comes from the
 * arguments set in newInstance; it is applied to the view model again on every resume and decides
 * how back presses are handled. Dependencies are injected in onCreate through the host's
 * FuelRegisterComponent before super.onCreate runs.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelRegisterComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.RegistrationTncWebviewLayoutBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class TnCFragment extends BaseFragment {

  Activity activity;
  UserRegisterRequest registerRequest;
  RegisterClickViewModel viewModel;
  Observer<RxInteractionModule.RxInteractionStatus> interactionObserver;

  /**
   * Zero until the first onResume copies it from the arguments, so a back press before then goes
   * to the base handling.
   */
  private int registerStep;
  private FuelRegisterComponent registerComponent;
  private RegistrationTncWebviewLayoutBinding binding;

  public TnCFragment() {

  }

  /**
   * onResume reads the step back from these arguments without a null check, so instances need to
   * come from this factory.
   */
  public static TnCFragment newInstance(int registerStep) {
    TnCFragment fragment = new TnCFragment();
    Bundle args = new Bundle();
    args.putInt("register_step", registerStep);
    fragment.setArguments(args);
    return fragment;
  }

  private void injectDependencies() {
    if (getActivity() != null) {
      registerComponent = ((HasComponent<FuelRegisterComponent>) getActivity()).getComponent();
      registerComponent.injectTnCFragment(this);
      registerComponent.injectRegisterClickViewModel(viewModel);
      registerComponent.injectUserRegisterRequest(registerRequest);
    }
  }

  /**
   * For step 2 or higher the press is consumed, and status 8 is sent if an observer is present.
   * For step 1 or lower, including 0 before the first resume, BaseFragment decides.
   */
  @Override
  public boolean onBackPressed() {
    if (registerStep > 1) {
      if (interactionObserver != null) {
        interactionObserver.onNext(new RxInteractionModule.RxInteractionStatus(8));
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
    // Injection must come before the next line, which dereferences registerComponent.
    injectDependencies();
    registerComponent.injectTnCFragment(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.registration_tnc_webview_layout,
        container, false);
    binding.setViewModel(viewModel);
    WebView webView = binding.webView;
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl("http://www.grocer.example/terms/TermsOfUse_mobile.html");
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
    hideKeyboard();
    // The step is read on every resume, not once, so the field and the view model both hold it
    // again after the view model is reset on pause.
    registerStep = getArguments().getInt("register_step");
    viewModel.setRegisterStep(getArguments().getInt("register_step"));
  }
}
