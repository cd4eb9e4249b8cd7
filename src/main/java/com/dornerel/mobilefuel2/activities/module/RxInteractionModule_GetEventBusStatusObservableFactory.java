/*
 * Supplies the listening side of an RxInteractionModule: get and the static
 * provideEventBusStatusObservable both return getObservable, which is the module's single
 * PublishSubject. Every observable taken from one module is the same object. It receives what is
 * sent through the observer that RxInteractionModule_GetEventBusStatusObserverFactory supplies for
 * that module.
 */
package com.dornerel.mobilefuel2.activities.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class RxInteractionModule_GetEventBusStatusObservableFactory implements Factory<Observable<RxInteractionModule.RxInteractionStatus>> {
  private final RxInteractionModule module;

  public RxInteractionModule_GetEventBusStatusObservableFactory(RxInteractionModule module) {  
    this.module = module;
  }

  @Override
  public Observable<RxInteractionModule.RxInteractionStatus> get() {  
    return Preconditions.checkNotNull(
        module.getObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxInteractionModule_GetEventBusStatusObservableFactory create(RxInteractionModule module) {  
    return new RxInteractionModule_GetEventBusStatusObservableFactory(module);
  }

  public static Observable<RxInteractionModule.RxInteractionStatus> provideEventBusStatusObservable(RxInteractionModule instance) {  
    return Preconditions.checkNotNull(
        instance.getObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
