/*
 * Delivers each value from setValue at most once: setValue raises the pending flag, and the first
 * wrapped observer to see it clears it atomically. With several observers only one gets each
 * value, and a new observer gets no stale value.
 */
package com.obrelia.util.network

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * Sets a callback which will be called once when an event happens.
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Shared by all observers added through observe, since each wrapper checks this one flag.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(
        owner,
        Observer<T> { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        }
    )

    @MainThread
    override fun setValue(t: T) {
        pending.set(true)
        super.setValue(t)
    }
}
