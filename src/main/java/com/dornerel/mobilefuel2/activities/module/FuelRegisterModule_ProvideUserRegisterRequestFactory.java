/*
 * Factory for UserRegisterRequest objects taken from FuelRegisterModule.createUserRegisterRequest,
 * so each get or static provideUserRegisterRequest call hands out a new request with every field
 * null. To fill one request across several steps, the caller must keep the first object it gets.
 * checkNotNull throws a NullPointerException with the fixed message on a null result.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuelRegisterModule_ProvideUserRegisterRequestFactory implements Factory<UserRegisterRequest> {
    private final FuelRegisterModule module;


    public FuelRegisterModule_ProvideUserRegisterRequestFactory (FuelRegisterModule module) {
        this.module = module;
    }

    @Override public UserRegisterRequest get() {
        return Preconditions.checkNotNull(module.createUserRegisterRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelRegisterModule_ProvideUserRegisterRequestFactory create(FuelRegisterModule module) {
        return new FuelRegisterModule_ProvideUserRegisterRequestFactory(module);
    }

    public static UserRegisterRequest provideUserRegisterRequest(FuelRegisterModule instance) {
        return Preconditions.checkNotNull(instance.createUserRegisterRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
