package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RegisterViewModel objects by delegating to FuelRegisterModule.createRegisterViewModel,
 * through get on the bound module or the static provideRegisterViewModel on a given one. Every
 * call builds a separate view model. A null return is turned into a NullPointerException with the
 * fixed message by checkNotNull.
 */
public final class FuelRegisterModule_ProvideRegisterViewModelFactory implements Factory<RegisterViewModel> {
    private final FuelRegisterModule module;
    public FuelRegisterModule_ProvideRegisterViewModelFactory(FuelRegisterModule module) {
        this.module = module;
    }

    @Override
    public RegisterViewModel get() {
        return Preconditions.checkNotNull(module.createRegisterViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelRegisterModule_ProvideRegisterViewModelFactory create(FuelRegisterModule module) {
        return new FuelRegisterModule_ProvideRegisterViewModelFactory(module);
    }

    public static RegisterViewModel provideRegisterViewModel(FuelRegisterModule instance) {
        return Preconditions.checkNotNull(instance.createRegisterViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
