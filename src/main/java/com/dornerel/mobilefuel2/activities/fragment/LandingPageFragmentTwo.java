/*
 * Shows the second onboarding landing page, tracked under the pay-with-one-touch name and bound to
 * a RegisterViewModel. onAttach gets the fields from the host's FuelLandingComponent, held only as
 * a local. onCreateView binds the view model, tracks the page state and starts a timer that
 * onDestroyView stops with the same key. The view model is released on pause and reset on resume.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelLandingComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import com.dornerel.mobilefuel2.databinding.LandingFragmentTwoBinding;
import com.vons.mobilefuel2.R;

public class LandingPageFragmentTwo extends BaseFragment {

    Activity activity;
    RegisterViewModel viewModel;

    public static Fragment newInstance(String param1) {
        LandingPageFragmentTwo fragment = new LandingPageFragmentTwo();
        Bundle args = new Bundle();
        args.putString("msg", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injects the fragment first and then passes its freshly set viewModel on to the component.
     * The casts need a host implementing HasComponent with a FuelLandingComponent. With no
     * activity, only an error is tracked.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            HasComponent hasComponent =
                    (HasComponent) getActivity();

            FuelLandingComponent component = (FuelLandingComponent) hasComponent.getComponent();

            component.injectLandingPageFragmentTwo(this);
            component.injectRegisterViewModel(viewModel);
        } else {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:onboarding:pay_with_one_touch"+" "+" Null Landing Activity Context ");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        LandingFragmentTwoBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.landing_fragment_two,
                container,
                false);
        binding.setViewModel(viewModel);
        // Here the state is tracked without checking for an activity. Any exception from tracking
        // or the timer is caught and reported to the tracker and the error reporter.
        try {
            AdobeAnalytics.getInstance(getActivity()).trackState("appand:onboarding:pay_with_one_touch");
            AppDynamics.getInstance().startTimer("appand:onboarding:pay_with_one_touch");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:onboarding:pay_with_one_touch"+" "+"Error  " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the timer opened in onCreateView under the same key.
        AppDynamics.getInstance().stopTimer("appand:onboarding:pay_with_one_touch");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onReset in onResume, so the view model is released whenever the page is
        // paused.
        viewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onReset();
    }
}
