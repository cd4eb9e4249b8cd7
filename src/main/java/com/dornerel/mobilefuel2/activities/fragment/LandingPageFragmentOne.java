/*
 * Shows the first onboarding landing page bound to a RegisterViewModel, and reports a page view
 * and a screen timer. onAttach fills the fields from the host's FuelLandingComponent. onCreateView
 * binds the view model, tracks the state and starts a timer keyed by the page's tracking name, and
 * onDestroyView stops it with the same key. onPause releases the view model and onResume resets
 * it.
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
import com.dornerel.mobilefuel2.databinding.LandingFragmentOneBinding;
import com.vons.mobilefuel2.R;

public class LandingPageFragmentOne extends BaseFragment {


    Activity activity;
    RegisterViewModel viewModel;
    private LandingFragmentOneBinding binding;
    private FuelLandingComponent component;

    public static Fragment newInstance(String param1) {
        LandingPageFragmentOne fragment = new LandingPageFragmentOne();
        Bundle args = new Bundle();
        args.putString("msg", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs an attached activity that implements HasComponent and holds a FuelLandingComponent.
     * The fragment is injected first, so the viewModel passed on next is the one just set. Without
     * an activity, only an error is tracked.
     */
    private void injectComponent() {
        if (getActivity() != null) {
            HasComponent hasComponent =
                    (HasComponent) getActivity();

            component = (FuelLandingComponent) hasComponent.getComponent();

            component.injectLandingPageFragmentOne(this);
            component.injectRegisterViewModel(viewModel);
        }else{
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:onboarding:connect_with_phone"+" "+" Null Landing Activity Context ");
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
        binding = DataBindingUtil.inflate(inflater,
                R.layout.landing_fragment_one,
                container,
                false);

        binding.setViewModel(viewModel);
        // A failure in tracking or in starting the timer is sent to both the analytics tracker and
        // the error reporter rather than thrown.
        try {
            if (getActivity() != null)
                AdobeAnalytics.getInstance(getActivity()).trackState("appand:onboarding:connect_with_phone");
            AppDynamics.getInstance().startTimer("appand:onboarding:connect_with_phone");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:onboarding:connect_with_phone"+" "+" Error" + "  " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same key as the timer started in onCreateView, so each created view closes its
        // own timing.
        AppDynamics.getInstance().stopTimer("appand:onboarding:connect_with_phone");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onReset in onResume, so the view model is released every time the page is
        // paused.
        viewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onReset();
    }


}
