/*
 * Drives the pump screens from two sources. The first is status codes on the shared RxInteraction
 * stream, handled in handleStatus only between onResume and onPause. The second is a main-thread
 * Handler loop that every five seconds asks PumpActivationViewModel about the current transaction.
 * handleStatus swaps the fragment in pump_fragment_container and starts or stops the loop.
 * transactionId and pumping are the state both sides share, and they survive recreation through
 * the saved instance state.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.components.FuelPumpComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.fragment.FuelPumpingFragment;
import com.dornerel.mobilefuel2.activities.fragment.PresetFragment;
import com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptFragment;
import com.dornerel.mobilefuel2.activities.fragment.SelectGradeFragment;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The pump flow: activation (pump, payment, rewards), preset amount, pump activated / select
 * grade, fuel pumping and the receipt. The launch flag says where it begins: the activation
 * screen, or the pumping or receipt screen of the transaction "trans_id" (a notification, the
 * receipt history).
 */
public class PumpActivity extends BaseActivity implements HasComponent<FuelPumpComponent> {

    /** How often an activated transaction is asked for its status. */
    private static final long POLL_MS = 5000;

    Observable<RxInteractionModule.RxInteractionStatus> eventBusStatusObservable;
    Activity activity;
    RegisterClickViewModel registerClickViewModel;
    PumpActivationViewModel pumpActivationViewModel;
    SharedPreferences sharedPreferences;

    private FuelPumpComponent component;
    private Disposable interactionDisposable;
    private String launchFlag;
    private String transactionId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False while waiting on the select-grade screen and true once the pumping screen shows; it
     * chooses which question poll asks.
     */
    private boolean pumping;
    /** Activated: asks whether pumping began (98); pumping: whether the receipt is ready (37). */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // With no transaction the loop ends here, because returning before postDelayed means
            // nothing re-schedules it.
            if (transactionId == null) return;
            // The access token is read from SharedPreferences on every tick, so a token changed
            // there is picked up at the next one; a missing key gives null.
            if (pumping) pumpActivationViewModel.checkReceiptReady(transactionId);
            else pumpActivationViewModel.checkTransactionStatus(sharedPreferences.getString("ACCESS_TOKEN", null), transactionId);
            // Re-posting itself keeps the loop going every POLL_MS until removeCallbacks or the
            // null check above stops it.
            handler.postDelayed(this, POLL_MS);
        }
    };

    @Override
    public FuelPumpComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = MobileFuelApplication.from(this).getComponent()
                .createPumpComponent(getActivityModule(), new FuelRegisterModule());
        component.injectPumpActivity(this);
        super.onCreate(savedInstanceState);
        // the fragments' onCreate checks the network through the current context: set it before they are made
        GlobalSettings.obtainInstance().setCurrentContext(this);
        setContentView(R.layout.activity_pump);
        launchFlag = getIntent().getStringExtra("launch_flag");
        transactionId = getIntent().getStringExtra("trans_id");
        // On recreation the fragment manager restores the visible screen itself, so only the two
        // state fields and the poll loop are brought back. Posted callbacks die with the old
        // instance.
        if (savedInstanceState != null) {
            transactionId = savedInstanceState.getString("trans_id", transactionId);
            pumping = savedInstanceState.getBoolean("pumping");
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.pump_fragment_container);
            // Polling restarts only for the two screens that poll: select grade (status check) and
            // pumping (receipt check).
            if (current instanceof SelectGradeFragment || current instanceof FuelPumpingFragment) {
                handler.postDelayed(poll, POLL_MS);
            }
            return;
        }
        // On a fresh start, a receipt flag opens the receipt and the pumping flag opens the
        // pumping screen. Any other flag, null included, opens the activation screen.
        if ("LAUNCH_RECEIPT_FROM_HISTORY".equals(launchFlag) || "LAUNCH_RECEIPT_FROM_NOTIFICATION".equals(launchFlag)) {
            show(ReceiptFragment.newInstance(launchFlag, transactionId), false);
        } else if ("LAUNCH_PUMPING_FROM_NOTIFICATION".equals(launchFlag)) {
            showPumping();
        } else {
            show(PumpActivationFragment.newInstance(launchFlag), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalSettings.obtainInstance().setCurrentContext(this);
        disposeSubscription();
        interactionDisposable = eventBusStatusObservable.subscribe(this::handleStatus);
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposeSubscription();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("trans_id", transactionId);
        outState.putBoolean("pumping", pumping);
    }

    @Override
    protected void onDestroy() {
        // Stops the loop so the main-looper Handler does not keep calling into a destroyed
        // activity.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    private void disposeSubscription() {
        if (interactionDisposable != null) {
            interactionDisposable.dispose();
            interactionDisposable = null;
        }
    }

    private void handleStatus(RxInteractionModule.RxInteractionStatus status) {
        switch (status.code) {
            case 99:
                show(PresetFragment.newInstance(), true);
                break;
            case 35:
                // amount confirmed or transaction cancelled: back to the activation screen, no more polling
                handler.removeCallbacks(poll);
                // popBackStackImmediate returns false when nothing is on the back stack. Only the
                // preset screen is pushed with addToBackStack, so from preset this returns to the
                // screen under it. Otherwise a new activation screen replaces the current one.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    show(PumpActivationFragment.newInstance(launchFlag), false);
                }
                break;
            case 38:
                // The new transaction id comes in status.data; for example, data 12345 becomes
                // "12345". Null data leaves no id, which makes poll stop at its first tick.
                transactionId = status.data != null ? status.data.toString() : null;
                show(SelectGradeFragment.newInstance(status.message, transactionId), false);
                pumping = false;
                // Remove, then post, so at most one poll is pending however often 38 arrives.
                handler.removeCallbacks(poll);
                handler.postDelayed(poll, POLL_MS);
                break;
            case 98:
                // The pumping screen is shown once; a repeat 98 while pumping changes nothing.
                if ("receipt_ready".equals(status.message)) showReceipt();
                else if (!pumping) showPumping();
                break;
            case 37:
                showReceipt();
                break;
            case 36:
            case 42:
                finish();
                break;
            default:
                break;
        }
    }

    private void showPumping() {
        pumping = true;
        show(FuelPumpingFragment.newInstance(launchFlag, transactionId), false);
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLL_MS);
    }

    private void showReceipt() {
        handler.removeCallbacks(poll);
        show(ReceiptFragment.newInstance(launchFlag, transactionId), false);
    }

    /**
     * replace drops the previous fragment. commitAllowingStateLoss lets a change that lands after
     * onSaveInstanceState still commit instead of throwing, at the cost of that change not being
     * saved.
     */
    private void show(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(R.id.pump_fragment_container, fragment);
        if (addToBackStack) ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /** The activation screen found the default payment card. */
    public void onDefaultCardLoaded() {
    }
}
