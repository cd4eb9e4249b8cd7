/*
 * Hosts the wallet screens in wallet_fragment_container and owns the HomeViewModel bound to its
 * layout. onCreate reads the settings, builds the view model and adds the first screen, but only
 * on a fresh start. Back presses go to the visible top fragment before the FragmentManager pops
 * it. Activity results from the card scanner or the enrollment SDK are dispatched by request code.
 */
package com.android.safeway.andwallet.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.databinding.WalletActivityHomeBinding;
import com.android.safeway.andwallet.model.GetCpNonceValidationRequest;
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete;
import com.android.safeway.andwallet.preferences.WalletPreferences;
import com.android.safeway.andwallet.util.WalletAnalyticsHelper;
import com.android.safeway.andwallet.util.WalletLogger;
import com.android.safeway.andwallet.util.configurations.WalletSettings;
import com.android.safeway.andwallet.viewmodel.HomeViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrator.android.dyscan.CreditCard;
import com.torrator.android.dyscan.DyScan;

import java.util.List;

/**
 * The wallet's one activity. The host opens it with a WalletSettings under "WALLET_SETTINGS" and,
 * for the phone check alone, "section" = "otp_verification". It shows the payment list (or the OTP
 * screen), stacks the other screens over it, opens the card scanner, and hands the payment
 * enrollment SDK's result (request code 1080) to the server for validation.
 */
public class WalletActivity extends AppCompatActivity {
    public static final String WALLET_SETTINGS = "WALLET_SETTINGS";
    public static final String SECTION = "section";
    public static final String SECTION_OTP = "otp_verification";
    /** Request code of every payment-enrollment SDK workflow. */
    public static final int CP_SDK_REQUEST_CODE = 1080;
    /**
     * Differs from CP_SDK_REQUEST_CODE so that onActivityResult can tell the two launches apart.
     */
    public static final int SCANNER_REQUEST_CODE = 1090;

    private WalletSettings settings;
    private HomeViewModel homeViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, where saved fragments are restored, so the settings and the
        // analytics helper are in place first. A missing extra leaves settings null, and
        // launchScanner and onEnrollmentResult need it to be non-null.
        settings = getIntent().getParcelableExtra(WALLET_SETTINGS);
        WalletAnalyticsHelper.INSTANCE.setSettings(settings);
        super.onCreate(savedInstanceState);
        WalletActivityHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_activity_home);
        binding.setLifecycleOwner(this);
        // The factory runs only when this activity has no HomeViewModel yet, so the same instance
        // survives a rotation and keeps the settings it was first built with.
        homeViewModel = new ViewModelProvider(this, new HomeViewModel.Factory(settings, getApplication()))
                .get(HomeViewModel.class);
        binding.setViewModel(homeViewModel);
        // After recreation the FragmentManager restores the screens it held, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // Calling equals on the constant handles a missing extra, which selects the payment
            // list. Neither first screen goes on the back stack, so back on it finishes the
            // activity.
            if (SECTION_OTP.equals(getIntent().getStringExtra(SECTION))) {
                OTPAuthFragment fragment = new OTPAuthFragment();
                Bundle args = new Bundle();
                args.putBoolean("otpLoadOptions", true);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.wallet_fragment_container, fragment, "otp_auth").commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.wallet_fragment_container, new AddPaymentsFragment(), "Add_payments_fargment").commit();
            }
        }
    }

    public WalletSettings getSettings() {
        return settings;
    }

    public void setSettings(WalletSettings settings) {
        this.settings = settings;
    }

    /** Opens the card scanner; a scanned card fills the add-card form. */
    public void launchScanner() {
        // The scanner gets the environment's key, and its result returns to onActivityResult under
        // SCANNER_REQUEST_CODE.
        startActivityForResult(DyScan.scanIntent(this, settings.getEnvironment().getCardScannerKey()), SCANNER_REQUEST_CODE);
    }

    /** The screen on top: the last added fragment that is shown. */
    @Nullable
    private BaseFragment topFragment() {
        // The search runs from the end, so the most recently added visible BaseFragment wins.
        // Hidden fragments and other fragment types are skipped, and it returns null if none
        // qualifies.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && !fragment.isHidden()) return (BaseFragment) fragment;
        }
        return null;
    }

    /**
     * The OTP screen first steps back from code entry to the phone number; any other screen gets
     * onContentReady (the add-card screen shows the payment list again) and is popped.
     */
    @Override
    public void onBackPressed() {
        BaseFragment top = topFragment();
        // A true return means the OTP screen handled back itself, so nothing is popped.
        if (top instanceof OTPAuthFragment && ((OTPAuthFragment) top).handleBackPressed()) return;
        FragmentManager manager = getSupportFragmentManager();
        // onContentReady runs only when a pop will happen. With an empty back stack,
        // super.onBackPressed finishes the activity and no fragment is called.
        if (top != null && manager.getBackStackEntryCount() > 0) top.onContentReady();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data fills the form. The card goes to the fragment tagged
        // add_card_fragment and is dropped when that screen is absent or cardFrom returns null.
        if (requestCode == SCANNER_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            CreditCard card = DyScan.cardFrom(data);
            Fragment addCard = getSupportFragmentManager().findFragmentByTag("add_card_fragment");
            if (card != null && addCard instanceof AddCardFragment) ((AddCardFragment) addCard).fillCardDetails(card);
        } else if (requestCode == CP_SDK_REQUEST_CODE) {
            // Every result code reaches onEnrollmentResult. A cancelled or data-less result
            // becomes null, which it ignores.
            onEnrollmentResult(resultCode == RESULT_OK && data != null ? data.getStringExtra("RESULT") : null);
        }
    }

    /**
     * The SDK's response (its JSON, with the nonce of the new enrollment) goes to the server with
     * the connect-pay number and the kind of workflow that was started; a closed account is
     * reported to the delete call, which takes no nonce.
     */
    private void onEnrollmentResult(@Nullable String cpResponse) {
        WalletPreferences preferences = new WalletPreferences(this);
        // A null response returns before the flag is touched. The flag is cleared before any
        // request is sent, so a second result for the same launch finds it false and is ignored.
        if (cpResponse == null || !preferences.getFdSdkInitialized()) return;
        preferences.setFdSdkInitialized(false);
        String serviceType = preferences.getServiceType();
        String connectPayNo = preferences.getZtpCpNumberForTracking();
        // serviceType is whatever value was stored before the SDK was started. Only the exact
        // value delete takes the delete request; every other value goes to validation.
        if ("delete".equals(serviceType)) {
            homeViewModel.deleteCpNonce(new GetCpNonceValidationRequestDelete(settings.getGuid(), connectPayNo,
                    serviceType, cpResponse));
        } else {
            String nonce = null;
            try {
                // Example: {"nonce":"n1"} gives nonce n1. A missing or JSON-null nonce leaves it
                // null. Text that is not a JSON object throws, is logged, and also leaves it null.
                JsonObject json = JsonParser.parseString(cpResponse).getAsJsonObject();
                if (json.has("nonce") && !json.get("nonce").isJsonNull()) nonce = json.get("nonce").getAsString();
            } catch (RuntimeException e) {
                WalletLogger.INSTANCE.log("WalletActivity", "unreadable enrollment result");
            }
            // Validation is sent even without a nonce, and it always carries the raw SDK response.
            homeViewModel.validateCpNonce(new GetCpNonceValidationRequest(settings.getGuid(), nonce, connectPayNo,
                    serviceType, cpResponse));
        }
    }
}
