/*
 * Shows the pump-activated screen during fueling. On attach it takes its dependencies from the
 * host activity's component; onCreate then reads the launch-receipt flag and transaction id from
 * its arguments, and onCreateView binds the PumpActivationViewModel to the inflated layout. View
 * creation also sets the pump text, shows a top-anchored rewards banner when rewards are checked,
 * and starts a cross-fade between the activated and select-grade icons. Each resume resets the
 * view model and starts a new ten-second timer that hides the grade button when it runs out, and
 * each pause forwards to the view model.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelPumpComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.MySnackbar;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.databinding.SelectGradeFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class SelectGradeFragment extends BaseFragment {

    /**
     * Set by injection in bindComponent. onCreate skips reading its arguments while this is null,
     * but onCreateView, onPause and onResume call it without a check.
     */
    PumpActivationViewModel viewModel;
    Activity activity;

    Observer<RxInteractionModule.RxInteractionStatus> interactionObserver;

    private FuelPumpComponent pumpComponent;
    private SelectGradeFragmentBinding binding;
    /**
     * This is static, so all instances share it and it holds the pump name from the most recently
     * created view. It is written at the end of onCreateView.
     */
    public static String pumpName;
    private ImageView selectGradeImage;
    private ImageView activatedImage;
    private RelativeLayout containerLayout;
    private Button gradeButton;
    private RelativeLayout.LayoutParams containerParams;
    /**
     * Replaced by a new, already started timer on each onResume.
     */
    private BeginFuelCountDown fuelCountDown;


    private String launchReceiptFlag;
    private String transactionId;
    private TextView pumpText;

    public SelectGradeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values under the keys that onCreate reads back. A null value is stored as null
     * for its key.
     */
    public static Fragment newInstance(String launchReceiptFlag, String transactionId) {
        SelectGradeFragment fragment = new SelectGradeFragment();
        Bundle args = new Bundle();
        args.putString("launch_receipt_flag", launchReceiptFlag);
        args.putString("transaction_id", transactionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host activity to HasComponent, so an activity that does not implement it throws
     * ClassCastException. The fragment is injected first so that viewModel is filled before it is
     * passed to the second call; in the reverse order that call would receive the field's default
     * null. When there is no activity, nothing is injected.
     */
    private void bindComponent() {
        if (getActivity() != null) {
            pumpComponent = ((HasComponent<FuelPumpComponent>) getActivity()).getComponent();
            pumpComponent.injectSelectGradeFragment(this);
            pumpComponent.injectPumpActivationViewModel(viewModel);
        }
    }


    /**
     * Fades the select-grade icon in from fully transparent over 3000 ms while fading the
     * activated icon out over the same span, then marks the activated icon INVISIBLE when its fade
     * ends. The first animation's listener is cleared because a view's property animator keeps its
     * listener, so a listener set by an earlier call would otherwise fire again.
     */
    public void showSelectGradeImage() {
        selectGradeImage.setAlpha(0.0f);
        selectGradeImage.setVisibility(View.VISIBLE);

        selectGradeImage.animate()
                .alpha(1.0f)
                .setDuration(3000)
                .setListener(null);

        activatedImage.animate()
                .alpha(0.0f)
                .setDuration(3000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activatedImage.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Mirrors showSelectGradeImage, except that when the select-grade icon finishes fading out it
     * calls showSelectGradeImage. One call therefore gives a 3000 ms swap to the activated icon
     * followed by a 3000 ms swap back, about six seconds in total.
     */
    public void showActivatedImage() {
        activatedImage.setAlpha(0.0f);
        activatedImage.setVisibility(View.VISIBLE);

        activatedImage.animate()
                .alpha(1.0f)
                .setDuration(3000)
                .setListener(null);

        selectGradeImage.animate()
                .alpha(0.0f)
                .setDuration(3000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        selectGradeImage.setVisibility(View.INVISIBLE);
                        showSelectGradeImage();
                    }
                });
    }


    /**
     * Injection runs here, before onCreate, so viewModel is already set when the arguments are
     * read.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bindComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when injection succeeded. getArguments() is dereferenced without
        // a check, which works for instances made by newInstance.
        if (viewModel != null) {
            viewModel.initFromBundle(getArguments());
            launchReceiptFlag = getArguments().getString("launch_receipt_flag");
            transactionId = getArguments().getString("transaction_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_grade_fragment, container,
                false);

        binding.setViewModel(viewModel);
        containerLayout = binding.animLayout;
        gradeButton = binding.gradeButton;
        containerParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        selectGradeImage = binding.gradeIcon;
        activatedImage = binding.fuelIcon;
        pumpText = binding.pumpNumberText;
        // The text is built from the view model's current pumpInfo. A null value is printed as the
        // word null.
        pumpText.setText("Pump "+viewModel.pumpInfo.get()+" is Activated!");
        // The if below unboxes this Boolean, so a null in rewardsChecked throws
        // NullPointerException there.
        final Boolean rewards = viewModel.rewardsChecked.get();
        StringBuilder builder = new StringBuilder();
        builder.append("Select Grade Fragment ").append(viewModel.rewardsChecked.get())
                .append("  ")
                .append(rewards)
                .append("  ")
                .append(viewModel.rewardsApplied.get())
                .append("  ")
                .append(viewModel.rewardsPreset);

        // When rewards were checked, a snackbar with the rewards layout is attached to the host's
        // pump_fragment_container. It is then restyled to span the full width at the top with no
        // padding.
        if (rewards) {
            // -2: shown until dismissed
            MySnackbar snackbar = MySnackbar.makeWithLayout((android.view.ViewGroup) getActivity().findViewById(R.id.pump_fragment_container),
                    -2, R.layout.rewards_select_grade);
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
            view.setPadding(0, 0, 0 , 0);

            // A preset of "100" is shown as one dollar. Any other value, for example "25", is
            // shown in cents as "25¢ Gas Rewards Applied!".
            if (TextUtils.equals(viewModel.rewardsPreset, "100")) {
                ((TextView) snackbar.getView().findViewById(R.id.rewards_applied_text))
                        .setText("$1 Gas Rewards Applied!");
            } else {
                ((TextView) snackbar.getView().findViewById(R.id.rewards_applied_text))
                        .setText(viewModel.rewardsPreset + "\u00a2 Gas Rewards Applied!");
            }
            // The banner's duration is indefinite, so tapping imageView11 is the close action this
            // code provides.
            snackbar.getView().findViewById(R.id.imageView11).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        }

        // Starts the icon swap cycle described in showActivatedImage.
        showActivatedImage();

        pumpName = viewModel.pumpInfo.get();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPaused();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The view model is reset before the timer starts, so each return to the screen begins a
        // fresh window. The timer runs 10000 ms and ticks every 1000 ms, giving about ten ticks
        // before onFinish hides the button.
        viewModel.onReset();
        fuelCountDown = new BeginFuelCountDown(10000L, 1000L);

    }

    /**
     * Returning false tells the caller that this fragment does not consume the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    // Hides the grade button once the countdown has run out.
    private class BeginFuelCountDown extends CountDownTimer {

        /**
         * The constructor calls start itself, so creating an instance is enough to begin the
         * countdown.
         */
        public BeginFuelCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            start();
        }

        @Override
        public void onTick(final long millisUntilFinished) {
        }

        /**
         * INVISIBLE hides the button but keeps its space in the layout.
         */
        @Override
        public void onFinish() {
            gradeButton.setVisibility(View.INVISIBLE);

            cancel();
        }
    }

}
