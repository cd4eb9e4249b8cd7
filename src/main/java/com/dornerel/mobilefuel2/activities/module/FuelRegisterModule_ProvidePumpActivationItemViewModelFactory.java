/*
 * Factory for PumpActivationItemViewModel backed by
 * FuelRegisterModule.createPumpActivationItemViewModel. create and the constructor both bind one
 * module, and get asks that module for a new view model on every call. The static
 * providePumpActivationItemViewModel does the same for a module passed in. checkNotNull guards the
 * result and throws a NullPointerException with the fixed message on null.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuelRegisterModule_ProvidePumpActivationItemViewModelFactory implements Factory<PumpActivationItemViewModel> {
    private final FuelRegisterModule module;
    public FuelRegisterModule_ProvidePumpActivationItemViewModelFactory(FuelRegisterModule module) {
        this.module = module;
    }

    @Override
    public PumpActivationItemViewModel get() {
        return Preconditions.checkNotNull(module.createPumpActivationItemViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelRegisterModule_ProvidePumpActivationItemViewModelFactory
    create(FuelRegisterModule module) {
        return new FuelRegisterModule_ProvidePumpActivationItemViewModelFactory(module);
    }

    public static  PumpActivationItemViewModel providePumpActivationItemViewModel(FuelRegisterModule instance) {
        return Preconditions.checkNotNull(instance.createPumpActivationItemViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
