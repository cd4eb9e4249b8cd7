package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.RewardsArcProgressBar;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.util.ViewDialog;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.RewardsMenuFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Rewards summary screen. It listens on the shared status stream while resumed and sends status
 * codes through the paired observer.
 */
public class RewardsMenuFragment extends BaseFragment {

    @Inject
    RegisterClickViewModel viewModel;

    @Inject
    Activity activity;

    @Inject
    Observer<RxInteractionStatus> statusObserver;

    @Inject
    Observable<RxInteractionStatus> statusObservable;

    private Disposable subscription;

    private FuelMapComponent component;

    private RewardsMenuFragmentBinding binding;
    private RewardsArcProgressBar arcProgressBar;
    private ViewDialog dialog;

    private View placeholderView = null;

    private View rootView = null;

    public static Fragment newInstance() {
        Fragment fragment = new RewardsMenuFragment();
        return fragment;
    }


    private void inject() {
        if (null != getActivity()) {
            this.component = (FuelMapComponent) ((HasComponent) getActivity()).getComponent();
            this.component.injectRewardsMenuFragment(this);
            this.component.injectRegisterClickViewModel(viewModel);
        }
    }

    /**
     * Back always sends code 70 and consumes the event, so the back stack here never pops by
     * itself. The progress indicator is hidden in either case.
     */
    @Override
    public boolean onBackPressed() {
        if (statusObserver != null)
            statusObserver.onNext(new RxInteractionStatus(70));
        Utils.hideProgress();

        return true;
    }

    /**
     * Filter for the subscription. Only code 91 gets through, so the code 94 branch in
     * handleStatus is never reached through it.
     */
    private static boolean isProgressUpdate(RxInteractionStatus status) {
        return status.code == 91;
    }

    private void handleStatus(RxInteractionStatus status) {
        if (status.code == 91) { //update progress
            // Parses the rewards text as a float. Text that is not a number throws
            // NumberFormatException.
            arcProgressBar.setCurrentValues(Float.parseFloat(viewModel.rewardPointsValue.get()));
        }
        else if (status.code == 94) {
            // Uses commitAllowingStateLoss so a status that arrives after state is saved does not
            // throw. It is added to the back stack under the same tag it replaces with.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            ViewProgramDetailsFragment programDetailsFragment = ViewProgramDetailsFragment.newInstance();
            String tag = "view_program_details_fragment";
            transaction.addToBackStack(tag);
            transaction.replace(R.id.fragment_container, programDetailsFragment, tag);
            transaction.commitAllowingStateLoss();

        }
    }

    /**
     * The subscription is nulled after dispose so that repeated pauses stay harmless.
     */
    private void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Subscribed in onResume and disposed in onPause, so each resume cycle holds exactly one
     * subscription.
     */
    private void subscribeToStatus() {
        subscription = statusObservable
                .g(RewardsMenuFragment::isProgressUpdate)
                .doOnNext(this::handleStatus)
                .subscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboard();

        try {
            // The progress indicator is shown before loading starts. It is hidden in the catch
            // block, in onPause, and on back.
            Utils.showProgress(getActivity(), true);

            viewModel.restoreState(getArguments());

            dialog = new ViewDialog();
            // With no network it shows a dialog and does not call loadRewards. The page is still
            // tracked afterwards.
            if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
                dialog.showDialog(getActivity(),
                        getActivity().getResources().getString(R.string.auth_network_problem),
                        getActivity().getResources().getString(R.string.auth_no_internet_connection), null);
            } else {
                viewModel.loadRewards(getActivity());
            }
            AdobeAnalytics.getInstance(getActivity()).trackState("appand:myaccount:gas_reward_summary");
            AppDynamics.getInstance().trackPage("appand:myaccount:gas_reward_summary");
        } catch (Exception e) {
            // Reports a fixed page-name exception in place of the caught one, so the caught
            // exception's details are not sent.
            Exception e1 = new Exception("appand:myaccount:gas_reward_summary");
            AdobeAnalytics.getInstance(getActivity()).trackError(e1.toString());
            AppDynamics.getInstance().reportError(e1.fillInStackTrace(), 1);
            Utils.hideProgress();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.rewards_menu_fragment, container, false);
        binding.setViewModel(viewModel);

        SpannableString SpannableString = new SpannableString(getString(R.string.mfa_info));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.support_number_mfa))));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // The link runs from index 93 to one before the end of the string, so the last character
        // is not part of the link. If the mfa_info text is changed and ends up shorter than 93,
        // setSpan throws.
        SpannableString.setSpan(clickableSpan, 93, SpannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.noteText.setText(SpannableString);
        binding.noteText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.noteText.setHighlightColor(Color.TRANSPARENT);

        arcProgressBar = binding.progressBar;
        // Needs rewardPointsValue to already hold numeric text when the view is created, before
        // any update with code 91.
        arcProgressBar.setCurrentValues(Float.parseFloat(viewModel.rewardPointsValue.get()));

        rootView = binding.getRoot();

        return binding.getRoot();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideProgress();
        viewModel.clearState();
        disposeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        subscribeToStatus();
        viewModel.onReset();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

}
