/*
 * Hosts the registration screens in fragment_container and moves between them only in reaction to
 * codes on the shared status stream, received between onResume and onPause. handleStatus maps a
 * few codes to finishing, opening MapActivity or opening the terms screen. Every other code goes
 * to showStep, which treats it as a step number. Back presses go to the current fragment when it
 * is a BaseFragment.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.components.FuelRegisterComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.fragment.BaseFragment;
import com.dornerel.mobilefuel2.activities.fragment.CreateAccountFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterEmailFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterFirstNameFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLastNameFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLoyalityCardFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterPasswordFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterPhoneNumberFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterZipCodeFragment;
import com.dornerel.mobilefuel2.activities.fragment.TnCFragment;
import com.dornerel.mobilefuel2.activities.fragment.WelcomePageFragment;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Registration: one step a screen (first name, last name, zip, phone, e-mail, password, loyalty
 * card, create account with the terms), then the welcome or failure page. The steps send the
 * number of the step to show next on the shared status stream; back sends the one before.
 */
public class RegisterActivity extends BaseActivity implements HasComponent<FuelRegisterComponent> {

    Activity activity;
    RegisterClickViewModel registerClickViewModel;
    UserRegisterRequest userRegisterRequest;
    Observable<RxInteractionModule.RxInteractionStatus> interactionObservable;

    private FuelRegisterComponent component;
    private Disposable interactionDisposable;

    @Override
    public FuelRegisterComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so fragments that the framework re-creates
        // there already find the component.
        component = MobileFuelApplication.from(this).getComponent()
                .createRegisterComponent(getActivityModule(), new FuelRegisterModule());
        component.injectRegisterActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Step 1 is shown only on a fresh start; after recreation the fragment manager has already
        // restored the current step.
        if (savedInstanceState == null) showStep(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalSettings.obtainInstance().setCurrentContext(this);
        // Any old subscription is dropped first, so a status is never handled twice.
        disposeSubscription();
        interactionDisposable = interactionObservable.subscribe(this::handleStatus);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused there is no subscription, so codes published then are not acted on by this
        // activity.
        disposeSubscription();
    }

    private void disposeSubscription() {
        if (interactionDisposable != null) {
            interactionDisposable.dispose();
            interactionDisposable = null;
        }
    }

    private void handleStatus(RxInteractionModule.RxInteractionStatus status) {
        switch (status.code) {
            // Codes 0, 14 and 44 all just close registration.
            case 0:
            case 14:
                finish();
                break;
            case 36:
                // Opens MapActivity with the signin_launch_flag extra set to the
                // payment-from-registration value; finish then keeps back from returning to
                // registration.
                startActivity(new Intent(this, MapActivity.class).putExtra("signin_launch_flag", "LAUNCH_PAYMENT_FROM_REGISTERATION"));
                finish();
                break;
            case 44:
                finish();
                break;
            case 96:
                // The terms screen is created with 8, the create-account step's number.
                show(TnCFragment.newInstance(8));
                break;
            case 103:
                // Code 103 sends the user back to the phone-number step, the same screen as code
                // 4.
                showStep(4);
                break;
            default:
                // Anything else is taken as a step number. For example, 5 shows the e-mail screen,
                // while 50 falls into showStep's default and changes nothing.
                showStep(status.code);
        }
    }

    /** Shows the screen of a step; a code that is no step is left alone. */
    private void showStep(int step) {
        Fragment fragment;
        switch (step) {
            case 1: fragment = RegisterFirstNameFragment.newInstance(1); break;
            case 2: fragment = RegisterLastNameFragment.newInstance(2); break;
            case 3: fragment = RegisterZipCodeFragment.newInstance(3); break;
            case 4: fragment = RegisterPhoneNumberFragment.newInstance(4); break;
            case 5: fragment = RegisterEmailFragment.newInstance(5); break;
            case 6: fragment = RegisterPasswordFragment.newInstance(6); break;
            case 7: fragment = RegisterLoyalityCardFragment.newInstance(7); break;
            case 8: fragment = CreateAccountFragment.newInstance(8); break;
            case 9:
            // Codes 9 and 87 both open WelcomePageFragment, each passing its own code to
            // newInstance.
            case 87: fragment = WelcomePageFragment.newInstance(step); break;
            default: return;
        }
        show(fragment);
    }

    private void show(Fragment fragment) {
        // No back stack entry is added, so system back never pops between steps; onBackPressed
        // below handles back instead.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A screen that is not a BaseFragment, or no screen at all, falls back to the default back
        // behaviour, which finishes the activity.
        if (current instanceof BaseFragment) {
            ((BaseFragment) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
