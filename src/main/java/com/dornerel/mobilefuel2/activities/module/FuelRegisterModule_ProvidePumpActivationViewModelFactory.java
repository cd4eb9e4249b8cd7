/*
 * Supplies PumpActivationViewModel objects by calling
 * FuelRegisterModule.createPumpActivationViewModel. get uses the module bound through the
 * constructor or create, while the static providePumpActivationViewModel works on a module
 * argument. Since the module builds a new view model per call, no two calls share state. A null
 * result raises a NullPointerException through checkNotNull.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuelRegisterModule_ProvidePumpActivationViewModelFactory implements Factory<PumpActivationViewModel> {
    private final FuelRegisterModule module;
    public FuelRegisterModule_ProvidePumpActivationViewModelFactory(FuelRegisterModule module) {
        this.module = module;
    }

    @Override
    public PumpActivationViewModel get() {
        return Preconditions.checkNotNull(module.createPumpActivationViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelRegisterModule_ProvidePumpActivationViewModelFactory create(FuelRegisterModule module) {
        return new FuelRegisterModule_ProvidePumpActivationViewModelFactory(module);
    }

    public static  PumpActivationViewModel providePumpActivationViewModel(FuelRegisterModule instance) {
        return Preconditions.checkNotNull(instance.createPumpActivationViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
