/*
 * Second step of the start-up path. After the same landing-component injection as LandingActivity,
 * it skips its own screen when fine location is already granted. Otherwise it shows a button that
 * asks for fine and coarse location together. The result map is ignored: the callback only calls
 * goOn, which opens SSOActivity and finishes this screen.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.components.FuelLandingComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;

/**
 * Asks for the location permissions the station finder and the pump screen need, then goes on to sign-in through
 * the account chooser of the sibling apps, whatever the answer.
 */
public class PermissionsActivity extends BaseActivity implements HasComponent<FuelLandingComponent> {

    Observable<RxInteractionModule.RxInteractionStatus> eventBusStatusObservable;
    Activity activity;
    RegisterViewModel registerViewModel;

    private FuelLandingComponent component;
    /**
     * Registered as a field initialiser, that is, before the activity is started, which
     * ActivityResult registration requires. Registering later, for example inside the click
     * listener, would throw.
     */
    private final ActivityResultLauncher<String[]> locationPermission =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> goOn());

    @Override
    public FuelLandingComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = MobileFuelApplication.from(this).getComponent()
                .createLandingComponent(getActivityModule(), new FuelRegisterModule());
        component.injectPermissionsActivity(this);
        super.onCreate(savedInstanceState);
        // Only fine location is checked; coarse alone does not count, and the screen is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            goOn();
            return;
        }
        setContentView(R.layout.activity_permissions);
        findViewById(R.id.allowLocationButton).setOnClickListener(v -> locationPermission.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}));
    }

    private void goOn() {
        startActivity(new Intent(this, SSOActivity.class));
        // Finishing keeps back from sign-in from returning here.
        finish();
    }
}
