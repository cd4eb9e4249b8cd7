/*
 * Returns the Application kept by an ApplicationModule, either through get on the module bound at
 * construction or through the static provideApplication on a module passed in. Both call
 * getApplication and wrap the result in Preconditions.checkNotNull. A module built with a null
 * Application therefore makes them throw a NullPointerException with the fixed message instead of
 * returning null.
 */
package com.dornerel.mobilefuel2.activities.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory (ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationFactory(module);
    }

    public static Application provideApplication(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
