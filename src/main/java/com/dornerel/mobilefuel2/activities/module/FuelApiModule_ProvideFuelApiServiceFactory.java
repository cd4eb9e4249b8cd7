/*
 * Produces a FuelApiService from a Retrofit instance. get first asks retrofitProvider for a
 * Retrofit, then hands it to FuelApiModule.provideFuelApiService. The static provideFuelApiService
 * does the same with a Retrofit passed in directly. A null service is rejected by checkNotNull
 * with a NullPointerException carrying the fixed message.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FuelApiModule_ProvideFuelApiServiceFactory implements Factory<FuelApiService> {
    private final FuelApiModule module;

    /**
     * Consulted on every get call, so whether successive services share one Retrofit depends on
     * the provider passed in.
     */
    private final Provider<Retrofit> retrofitProvider;

    public FuelApiModule_ProvideFuelApiServiceFactory(FuelApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FuelApiService get() {
        return Preconditions.checkNotNull(module.provideFuelApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelApiService provideFuelApiService(FuelApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideFuelApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
