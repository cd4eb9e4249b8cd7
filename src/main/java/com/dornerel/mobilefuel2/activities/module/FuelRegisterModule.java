/*
 * Creates new instances of four view model classes, a FuelMapOverlay and an empty
 * UserRegisterRequest. Each method calls a no-argument constructor on every call and keeps no
 * reference to the result. Callers therefore never share an instance through this module, and each
 * object starts in its default state.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

public class FuelRegisterModule {

    public PumpActivationViewModel createPumpActivationViewModel() {
        return new PumpActivationViewModel();
    }

    public PumpActivationItemViewModel createPumpActivationItemViewModel() {
        return new PumpActivationItemViewModel();
    }

    public RegisterViewModel createRegisterViewModel() {
        return new RegisterViewModel();
    }

    public RegisterClickViewModel createRegisterClickViewModel() {
        return new RegisterClickViewModel();
    }


    public FuelMapOverlay createFuelMapOverlay() {
        return new FuelMapOverlay();
    }

    /**
     * Returns a request with every field null; callers fill it through its setters.
     */
    public UserRegisterRequest createUserRegisterRequest() {
        return new UserRegisterRequest();
    }
}
