/*
 * Supplies SharedPreferences by delegating to ApplicationModule.getSharedPreferences. get uses the
 * module given to the constructor or to create, while the static provideSharedPreferences takes
 * the module as an argument. Each call does a fresh lookup through the module, and checkNotNull
 * turns a null result into a NullPointerException with the fixed message.
 */
package com.dornerel.mobilefuel2.activities.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(module.getSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences provideSharedPreferences(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.getSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
