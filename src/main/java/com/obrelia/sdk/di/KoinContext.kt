package com.obrelia.sdk.di

import org.koin.core.KoinApplication

/**
 * Koin context holder for dependency injection.
 *
 * This singleton stores the Koin application instance used by the
 * top-level [get], [inject] and [getKoin] functions.
 *
 * @see org.koin.core.KoinApplication
 */
internal object KoinContext {
    /**
     * The Koin application instance.
     *
     * This is null until it is set.
     */
    var koinApplication: KoinApplication? = null
}
