/*
 * First screen of the start-up path. It builds a landing component from the application component
 * and injects itself. It then either moves straight on, when OnBoardingPrefs says the pages were
 * seen, or shows a three-page ViewPager2 whose button records that flag and moves on. Moving on
 * always opens PermissionsActivity and finishes this screen.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.components.FuelLandingComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentOne;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentThree;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentTwo;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.preferences.OnBoardingPrefs;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;

/**
 * The launcher: three onboarding pages, shown until the user goes on once; then the permissions
 * screen, which leads to sign-in.
 */
public class LandingActivity extends BaseActivity implements HasComponent<FuelLandingComponent> {

    Observable<RxInteractionModule.RxInteractionStatus> eventBusStatusObservable;
    Activity activity;
    RegisterViewModel registerViewModel;

    private FuelLandingComponent component;
    private OnBoardingPrefs onBoardingPrefs;

    @Override
    public FuelLandingComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built and injected before super.onCreate, so getComponent already answers when the
        // framework re-creates saved fragments there.
        component = MobileFuelApplication.from(this).getComponent()
                .createLandingComponent(getActivityModule(), new FuelRegisterModule());
        component.injectLandingActivity(this);
        super.onCreate(savedInstanceState);
        onBoardingPrefs = new OnBoardingPrefs(this);
        // Returns before setContentView: once the flag is set, the pages are never inflated and
        // goOn finishes the activity.
        if (onBoardingPrefs.isOnboardingShown()) {
            goOn();
            return;
        }
        setContentView(R.layout.activity_landing);
        ViewPager2 pager = findViewById(R.id.onboardingPager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 and 1 have their own page; any other position, which getItemCount
                // limits to 2, gets page three.
                if (position == 0) return LandingPageFragmentOne.newInstance("");
                if (position == 1) return LandingPageFragmentTwo.newInstance("");
                return LandingPageFragmentThree.newInstance("");
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        findViewById(R.id.getStartedButton).setOnClickListener(v -> {
            // The flag is written before leaving, so the next launch takes the early branch above.
            onBoardingPrefs.setOnboardingShown(true);
            goOn();
        });
    }

    private void goOn() {
        // Calling finish() takes this screen off the back stack, so back from the permissions
        // screen does not return to onboarding.
        startActivity(new Intent(this, PermissionsActivity.class));
        finish();
    }
}
