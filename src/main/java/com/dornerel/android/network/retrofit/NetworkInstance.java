/*
 * Builds Retrofit instances through a fluent Builder. A caller constructs it with a base URL,
 * chains the optional setters, then calls build. build reads the fields at that moment, so setter
 * calls made afterwards do not change an instance already built. build pairs a lenient Gson with
 * three converter factories and an OkHttpClient from createHttpClient, which layers this Builder's
 * timeouts, User-Agent header and optional logging onto one static base client.
 */
package com.dornerel.android.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @exclude
 */
public class NetworkInstance {
    
    
    /**
     * newBuilder on this client copies its settings into each Builder's client while reusing its
     * connection pool and dispatcher, so every built instance shares them.
     */
    private static final OkHttpClient sharedClient = new OkHttpClient();
    
    public static class Builder                                                                                                                                                   {
        /**
         * Both timeouts are in milliseconds. Zero or a negative value counts as unset, and
         * createHttpClient then keeps OkHttp's default.
         */
        private long    connectTimeout = 0;
        private long    timeout = 0;
        private String  baseUrl;
        private Proxy   proxy;
        private boolean loggingEnabled;
        private String userAgent = "OkHttp";
        
        /**
         * Logging starts off. A null baseUrl is accepted here, and build then substitutes its
         * fallback host.
         */
        public Builder(String baseUrl) {
    
            this.loggingEnabled = false;
            this.baseUrl = baseUrl;
            
        }
        
        public Builder setConnectTimeout(long timeout) {
            this.connectTimeout = timeout;
            return this;
        }
        
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }
        
        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setUserAgent(String userAgent){
            this.userAgent = userAgent;
            return this;
        }
    
        public Retrofit build() {
            
    
            Gson gson = new GsonBuilder().setLenient().create();
            
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit asks converter factories in the order they were added.
            // NullOnEmptyConverterFactory gets the first chance at each body, scalars comes next
            // for String and primitive types, and Gson is tried last.
            return builder
                    .baseUrl(baseUrl != null ? baseUrl : "http://www.grocer.example")
                    .addConverterFactory(NullOnEmptyConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(createHttpClient())
                    .build();
        }
        
        public OkHttpClient createHttpClient() {
            OkHttpClient.Builder builder = sharedClient.newBuilder();
            if(proxy != null){
                builder.proxy(proxy);
            }
            // Only the read timeout comes from timeout. For example, setTimeout(15000) gives a 15
            // s read timeout while the write and whole-call timeouts stay at OkHttp's defaults.
            if(timeout > 0 ) {
                builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            }
            if(connectTimeout > 0) {
                builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            }
            
            // Every request carries this builder's user agent, "OkHttp" unless a caller set one.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("User-Agent", userAgent).build()));

            // This interceptor is added after the User-Agent one, and application interceptors run
            // in the order added, so it sees the request with the header already replaced. BODY
            // level covers headers and bodies.
            if(loggingEnabled){
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    
                    @Override
                    public void log(String message) {
                        // messages are not written anywhere
                        String agent = userAgent;
                    }
                });
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            
            // A fresh client object comes back on every call, so two build calls yield two
            // Retrofit instances with separate clients over the shared pool.
            return builder.build();
        }
        
    }
    
    
    
    
}
