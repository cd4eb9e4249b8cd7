/*
 * Shows the pumping screen of the fuel flow: it starts the pump icon's animation, sets the title
 * and status text, and sends analytics actions. newInstance stores a receipt flag and a
 * transaction id as arguments. onAttach has the host's component fill the fields, and onCreate
 * depends on them to open preferences and call the view model. When no receipt flag is given,
 * onCreate has the view model check the transaction status with the saved access token. onPause
 * and onResume forward to the view model.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.components.FuelPumpComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.databinding.FuelPumpingFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;

public class FuelPumpingFragment extends BaseFragment {

    PumpActivationViewModel viewModel;
    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> observer;
    private ImageView pumpImage;
    private TextView pumpStatusText;
    private FuelPumpComponent component;
    private FuelPumpingFragmentBinding binding;
    private SharedPreferences prefs;
    private String receiptFlag;
    private String transactionId;

    /**
     * Passing null as launchReceiptFlag is what makes onCreate start a status check.
     */
    public static Fragment newInstance(String launchReceiptFlag,String transactionId) {
        FuelPumpingFragment fragment = new FuelPumpingFragment();
        Bundle args = new Bundle();
        args.putString("launch_receipt_flag", launchReceiptFlag);
        args.putString("transaction_id", transactionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host must implement HasComponent and hold a FuelPumpComponent, or the casts throw. The
     * fragment is injected before the view model, so the viewModel field is already set when it is
     * passed on.
     */
    private void injectComponent() {

        if (getActivity() != null) {

            HasComponent hasComponent =
                    (HasComponent) getActivity();

            component = (FuelPumpComponent) hasComponent.getComponent();

            component.injectFuelPumpingFragment(this);
            component.injectPumpActivationViewModel(viewModel);
        }
    }

    /**
     * Start the pump animation
     */
    public void startPumpAnimation() {
        // Only Animatable drawables are started; a still image is left as it is.
        Drawable drawable = pumpImage.getDrawable();

        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            receiptFlag= getArguments().getString("launch_receipt_flag");
            transactionId= getArguments().getString("transaction_id");
            // The activity field is set during injection in onAttach, which runs before onCreate.
            if(prefs==null)
                prefs =activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            // A status check starts only when no receipt flag was given; the token is null if
            // ACCESS_TOKEN is not stored.
            if(receiptFlag==null)
                viewModel.checkTransactionStatus(prefs.getString("ACCESS_TOKEN", null),transactionId);

        }

        // Runs even when getArguments() is null, passing that null on.
        viewModel.initFromBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fuel_pumping_fragment, container, false);
        // Any exception in this block is caught and ignored, so the inflated view is still
        // returned.
        try {
            binding.setViewModel(viewModel);
            pumpImage = binding.pumpingIcon;

            // A null pump number gives the plain title, an empty one keeps the layout's text, and
            // any other is appended: for example, 4 gives "Pumping... in 4".
            if(viewModel.pumpNumber ==null){
                binding.pumpingTitle.setText("Pumping...");
            }else if(!TextUtils.isEmpty(viewModel.pumpNumber)){
                binding.pumpingTitle.setText("Pumping... in "+viewModel.pumpNumber);
            }

            pumpStatusText = binding.pumpingStatus;
            // The pump name comes from a static field of SelectGradeFragment, as last set there.
            pumpStatusText.setText("Pump " + SelectGradeFragment.pumpName + " Activated!");

            startPumpAnimation();
            // Each flag read from PumpActivationFragment's static fields adds its own action; the
            // payment method action is sent every time.
            if (PumpActivationFragment.receiptChecked) {
                AdobeAnalytics.getInstance(getActivity()).trackAction("appand:land_at_the_pump:pump_selected:engagement_grade_selected", "otf_printreceipt", "");
            }
            if (PumpActivationFragment.rewardsChecked) {
                AdobeAnalytics.getInstance(getActivity()).trackAction("appand:land_at_the_pump:pump_selected:engagement_grade_selected", "otf_usedgasrewards", "");
            }
            AdobeAnalytics.getInstance(getActivity()).trackAction("appand:land_at_the_pump:pump_selected:engagement_grade_selected", "otf_addpaymentmethod", "");
        }catch(Exception e){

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
        viewModel.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onReset();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
