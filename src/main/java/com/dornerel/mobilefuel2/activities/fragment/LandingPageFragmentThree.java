/*
 * Shows the third onboarding landing page, tracked under the fill-up-and-go name, with a
 * RegisterViewModel bound to its layout. Injection happens in onAttach through the host's
 * FuelLandingComponent, which the method keeps only as a local. onCreateView tracks the page state
 * when an activity is attached and starts a timer that onDestroyView stops under the same key. The
 * view model is released on pause and reset on resume.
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
import com.dornerel.mobilefuel2.databinding.LandingFragmentThreeBinding;
import com.vons.mobilefuel2.R;

public class LandingPageFragmentThree extends BaseFragment {

    Activity activity;
    RegisterViewModel viewModel;

    public static Fragment newInstance(String param1) {
        LandingPageFragmentThree fragment = new LandingPageFragmentThree();
        Bundle args = new Bundle();
        args.putString("msg", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment is injected before the view model is handed on, so viewModel is already set.
     * The casts throw if the host lacks HasComponent or a FuelLandingComponent. Without an
     * activity, only an error is tracked.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            HasComponent hasComponent =
                    (HasComponent) getActivity();

            FuelLandingComponent component = (FuelLandingComponent) hasComponent.getComponent();

            component.injectLandingPageFragmentThree(this);
            component.injectRegisterViewModel(viewModel);
        } else {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:onboarding:fill_up_and_go" + " " + "Null Activity Context ");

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
        LandingFragmentThreeBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.landing_fragment_three,
                container,
                false);
        binding.setViewModel(viewModel);
        try {
            // The state is tracked only with an attached activity, but the timer starts either
            // way.
            if (getActivity() != null) {
                AdobeAnalytics.getInstance(getActivity()).trackState("appand:onboarding:fill_up_and_go");
            }
            AppDynamics.getInstance().startTimer("appand:onboarding:fill_up_and_go");
        } catch (Exception e) {
            // Any failure above goes to the analytics tracker as an error and to the error
            // reporter, and the view is still returned.
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:onboarding:fill_up_and_go" + " " + "Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppDynamics.getInstance().stopTimer("appand:onboarding:fill_up_and_go");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on each pause; onResume resets it when the page shows again.
        viewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onReset();
    }
}
