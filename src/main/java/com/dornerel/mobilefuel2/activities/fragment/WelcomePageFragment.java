/*
 * Shows the welcome page for one registration step, passed in the arguments under "register_step".
 * onCreate injects dependencies from the host's FuelRegisterComponent. onCreateView binds the view
 * model and, for steps 87 and 9, sends analytics states and actions. onResume copies the step into
 * a field and into the view model. onBackPressed then uses that field to move one step back
 * through the injected observer.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dornerel.mobilefuel2.activities.components.FuelRegisterComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.WelcomePageFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class WelcomePageFragment extends BaseFragment {

    Activity activity;

    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;

    RegisterClickViewModel viewModel;

    private FuelRegisterComponent component;

    private WelcomePageFragmentBinding binding;

    /**
     * Stays 0 until the first onResume, so a back press before then always goes to the base class.
     */
    private int step;

    /**
     * The step goes into the arguments Bundle, which the framework keeps when the fragment is
     * recreated, so onResume can read it again.
     */
    public static WelcomePageFragment newInstance(int registerStep) {
        WelcomePageFragment welcomePageFragment = new WelcomePageFragment();
        Bundle args = new Bundle();
        args.putInt("register_step", registerStep);
        welcomePageFragment.setArguments(args);
        return welcomePageFragment;
    }

    /**
     * The host activity must implement HasComponent for FuelRegisterComponent. The fragment is
     * injected before the view model so that viewModel holds the injected instance when it is
     * passed on.
     */
    private void initComponent() {
        if (getActivity() != null) {
            component = (((HasComponent<FuelRegisterComponent>) getActivity()).getComponent());
            component.injectWelcomePageFragment(this);
            component.injectRegisterClickViewModel(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Example: step 3 emits status 2 and consumes the press. Step 1, or 0 before any resume,
        // leaves handling to the base class.
        if (step > 1) {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(step - 1));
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
    public void onCreate(Bundle paramBundle) {
        initComponent();
        component.injectWelcomePageFragment(this);
        super.onCreate(paramBundle);
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.welcome_page_fragment, container,
                false);
        binding.setViewModel(viewModel);
        // get() returns an Object, so the cast unboxes the stored Integer. Checking containsKey
        // first avoids unboxing a null.
        if (getArguments() != null && getArguments().containsKey("register_step")) {
            // Step 87 records the failure state and then the failure action.
            if ((int) (getArguments().get("register_step")) == 87) {
                AdobeAnalytics.getInstance(getActivity()).trackState("appand:registration:registration_failure");
                AdobeAnalytics.getInstance(getActivity()).trackAction("appand:registration:registration_failure",
                        "registration failure ", "");
            }else if ((int) (getArguments().get("register_step")) == 9) {
                AdobeAnalytics.getInstance(getActivity()).trackAction("appand:registration:registration_success",
                        "sucesfull registration ", "");
                AdobeAnalytics.getInstance(getActivity()).trackState("appand:registration:registration_complete");
                AdobeAnalytics.getInstance(getActivity()).trackState("appand:registration:registration_success");
            }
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
        viewModel.onReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
        // There is no null check on the arguments, since newInstance always sets them. A missing
        // key makes getInt return 0, which sends back presses to the base class.
        step = getArguments().getInt("register_step");
        viewModel.setRegisterStep(getArguments().getInt("register_step"));
    }

}
