/*
 * Supplies the sending side of an RxInteractionModule, returning getObserver through get or
 * through the static provideEventBusStatusObserver. The observer is the same PublishSubject that
 * the observable factory hands out for that module, so onNext calls made here reach its current
 * subscribers. checkNotNull guards against a null subject with a NullPointerException.
 */
package com.dornerel.mobilefuel2.activities.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class RxInteractionModule_GetEventBusStatusObserverFactory implements Factory<Observer<RxInteractionModule.RxInteractionStatus>> {
  private final RxInteractionModule module;

  public RxInteractionModule_GetEventBusStatusObserverFactory(RxInteractionModule module) {  
    this.module = module;
  }

  @Override
  public Observer<RxInteractionModule.RxInteractionStatus> get() {  
    return Preconditions.checkNotNull(
        module.getObserver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxInteractionModule_GetEventBusStatusObserverFactory create(RxInteractionModule module) {  
    return new RxInteractionModule_GetEventBusStatusObserverFactory(module);
  }

  public static Observer<RxInteractionModule.RxInteractionStatus> provideEventBusStatusObserver(RxInteractionModule instance) {  
    return Preconditions.checkNotNull(
        instance.getObserver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
