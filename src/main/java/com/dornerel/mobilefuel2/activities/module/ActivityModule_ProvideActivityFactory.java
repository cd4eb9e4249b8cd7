/*
 * Supplies the Activity held by an ActivityModule. Both get and the static provideActivity read
 * getActivity and pass the result through Preconditions.checkNotNull, which throws a
 * NullPointerException with the given message if the module holds null. create is a static
 * shortcut for the constructor.
 */
package com.dornerel.mobilefuel2.activities.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory (ActivityModule module) {
        this.module = module;
    }

    @Override public Activity get() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
