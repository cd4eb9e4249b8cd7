/*
 * Supplies the Retrofit instance from FuelApiModule.provideFuelRetrofitClient, through get on the
 * module bound at construction or through the static provideFuelRetrofitClient on a module passed
 * in. A null result becomes a NullPointerException with the fixed message.
 */
package com.dornerel.mobilefuel2.activities.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FuelApiModule_ProvideFuelRetrofitClientFactory implements Factory<Retrofit> {
    private final FuelApiModule module;

    public FuelApiModule_ProvideFuelRetrofitClientFactory (FuelApiModule module) {
        this.module = module;
    }

    @Override public Retrofit get() {
        return Preconditions.checkNotNull(module.provideFuelRetrofitClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Retrofit provideFuelRetrofitClient(FuelApiModule instance) {
        return Preconditions.checkNotNull(instance.provideFuelRetrofitClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
