/*
 * Builds the network access objects: the Retrofit instance comes from
 * FuelRetrofitClient.getRetrofit, and provideFuelApiService turns a given Retrofit into an
 * implementation of FuelApiService.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.retrofit.FuelRetrofitClient;

import retrofit2.Retrofit;

public class FuelApiModule {
    public Retrofit provideFuelRetrofitClient() {
        return FuelRetrofitClient.getRetrofit();
    }
    /**
     * Retrofit.create builds a new proxy for the FuelApiService interface on each call, so this
     * needs an already configured Retrofit, such as the one returned above.
     */
    public FuelApiService provideFuelApiService(Retrofit retrofit) {
        return retrofit.create(FuelApiService.class);
    }
}
