/*
 * Runs the sign-in screen. On attach it takes FuelSigninComponent from the host activity, injects
 * itself, and then injects into the view model and register request it received. onCreate restores
 * view model state from the arguments, and onCreateView binds the view model to the inflated
 * layout. Each resume hides the keyboard, resets the view model and prefills the username with the
 * email saved in the MyPrefsFile preferences. Back presses are consumed and reported to the
 * interaction observer.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelSigninComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.FragmentSigninBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class SigninFragment extends BaseFragment {

    RegisterClickViewModel viewModel;
    Activity activity;
    UserRegisterRequest registerRequest;
    Observer<RxInteractionModule.RxInteractionStatus> interactionObserver;

  private FuelSigninComponent signinComponent;
  private FragmentSigninBinding binding;
  private SharedPreferences preferences;

  public SigninFragment() {
    // Required empty public constructor
  }

  /**
   * No arguments are set here, so onCreate passes a null Bundle to the view model's restoreState.
   */
  public static Fragment newInstance() {
    SigninFragment fragment = new SigninFragment();
    return fragment;
  }

  /**
   * The fragment is injected first so that viewModel and registerRequest are set before they are
   * injected in turn.
   */
  private void injectDependencies() {
    if (getActivity() != null) {
      signinComponent = ((HasComponent<FuelSigninComponent>) getActivity()).getComponent();
      signinComponent.injectSigninFragment(this);
      signinComponent.injectRegisterClickViewModel(viewModel);
      signinComponent.injectUserRegisterRequest(registerRequest);
    }
  }

  /**
   * Always consumes the press. Status 43 is emitted only when an observer was injected.
   */
  @Override
  public boolean onBackPressed() {
    if (interactionObserver != null) {
      interactionObserver.onNext(new RxInteractionModule.RxInteractionStatus(43));
    }
    return true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectDependencies();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel.restoreState(getArguments());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false);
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
    // The view model is reset on pause as well as on resume.
    viewModel.onReset();
  }

  @Override
  public void onResume() {
    super.onResume();
    hideKeyboard();
    viewModel.onReset();
    // Preferences are fetched on the first resume and reused afterwards. The lookup uses the
    // injected activity field, not getActivity().
    if(preferences==null) {
      preferences = activity.getSharedPreferences("MyPrefsFile", Activity.MODE_PRIVATE);
    }
    // If no email was saved, the username field is set to the empty string.
    viewModel.usernameText.set(preferences.getString("email",""));
  }


}
