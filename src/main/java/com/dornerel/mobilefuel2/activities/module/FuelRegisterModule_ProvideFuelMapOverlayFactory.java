/*
 * Supplies a FuelMapOverlay from FuelRegisterModule.createFuelMapOverlay. Because that method
 * constructs a new overlay each time, every get or static provideFuelMapOverlay call yields a
 * separate object. checkNotNull throws a NullPointerException with the fixed message if null comes
 * back.
 */
package com.dornerel.mobilefuel2.activities.module;

import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuelRegisterModule_ProvideFuelMapOverlayFactory implements Factory<FuelMapOverlay> {
    private final FuelRegisterModule module;

    public FuelRegisterModule_ProvideFuelMapOverlayFactory (FuelRegisterModule module) {
        this.module = module;
    }

    @Override public FuelMapOverlay get() {
        return Preconditions.checkNotNull(module.createFuelMapOverlay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FuelRegisterModule_ProvideFuelMapOverlayFactory create(FuelRegisterModule module) {
        return new FuelRegisterModule_ProvideFuelMapOverlayFactory(module);
    }

    public static FuelMapOverlay provideFuelMapOverlay(FuelRegisterModule instance) {
        return Preconditions.checkNotNull(instance.createFuelMapOverlay(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
