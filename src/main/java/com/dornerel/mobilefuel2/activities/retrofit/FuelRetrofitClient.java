/*
 * Builds one Retrofit instance on the first call and returns that same instance on every later
 * call. It uses lenient Gson parsing, RxJava 2 call adapters and an OkHttp client that retries
 * failed connections.
 */
package com.dornerel.mobilefuel2.activities.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FuelRetrofitClient {
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit==null) {
            // Lenient parsing accepts JSON with unquoted names or single-quoted strings instead of
            // failing the Single.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            final GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);

            // A connection attempt may take up to one minute, and each read or write may wait up
            // to 30 seconds.
            OkHttpClient.Builder httpClient = new OkHttpClient()
                    .newBuilder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            // Retrofit rejects a base URL that does not end in a slash. Endpoints given an
            // absolute @Url ignore it.
            retrofit = new Retrofit.Builder()
                    .client(httpClient.build())
                    .baseUrl("https://www.citymart.example/")
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
