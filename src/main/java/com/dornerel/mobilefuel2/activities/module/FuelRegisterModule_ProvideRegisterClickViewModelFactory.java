/*
 * Supplies RegisterClickViewModel objects from FuelRegisterModule.createRegisterClickViewModel.
 * get works on the module kept from construction, and the static provideRegisterClickViewModel
 * works on the module it receives. Each call returns a freshly constructed view model, and
 * checkNotNull throws a NullPointerException with the fixed message rather than let null through.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuelRegisterModule_ProvideRegisterClickViewModelFactory implements Factory<RegisterClickViewModel> {


    private final FuelRegisterModule module;
    public FuelRegisterModule_ProvideRegisterClickViewModelFactory(FuelRegisterModule module) {
        this.module = module;
    }

    @Override
    public RegisterClickViewModel get() {
        return Preconditions.checkNotNull(module.createRegisterClickViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelRegisterModule_ProvideRegisterClickViewModelFactory create(FuelRegisterModule module) {
        return new FuelRegisterModule_ProvideRegisterClickViewModelFactory(module);
    }

    public static RegisterClickViewModel provideRegisterClickViewModel(FuelRegisterModule module) {
        return Preconditions.checkNotNull(module.createRegisterClickViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
