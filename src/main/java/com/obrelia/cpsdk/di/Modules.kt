/*
 * Builds a Koin module that registers SDK components as singletons, each created lazily on first
 * request. Each get() call fills a constructor argument by looking up its type among the loaded
 * definitions.
 */
package com.obrelia.cpsdk.di

import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.CPApiClient
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.singleton.CPWidgetProvider
import com.obrelia.cpsdk.singleton.DalsaLioWrapper
import com.obrelia.cpsdk.singleton.buildBase64Provider
import com.obrelia.cpsdk.singleton.buildOKHttpClient
import com.obrelia.sdk.singleton.WidgetProvider
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun getCpModule(): Module =
    module {
        single { DalsaLioWrapper(get()) }
        // Registered under WidgetProvider, so lookups must ask for that type.
        single<WidgetProvider> { CPWidgetProvider() }
        // Each of the seven arguments must resolve to a registered type, or creation fails at
        // first use.
        single { CPRepository(get(), get(), get(), get(), get(), get(), get()) }
        single { CPApiClient(get(), get(), get()) }
        single { buildBase64Provider() }
        single { buildOKHttpClient() }
        single { AesBuilder() }
    }
