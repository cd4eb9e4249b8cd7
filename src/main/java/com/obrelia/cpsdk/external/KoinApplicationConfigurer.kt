package com.obrelia.cpsdk.external

import android.app.Application
import com.obrelia.cpsdk.ACHConfigurationInternal
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.di.getCpModule
import com.obrelia.sdk.di.androidModule
import com.obrelia.sdk.di.sdkModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

internal class KoinApplicationConfigurer(
    private val loggingEnabled: Boolean,
    private val application: Application,
    private val apiKey: String,
    private val environment: Environment,
    private val achConfiguration: ACHConfiguration
) : (KoinApplication) -> Unit {
    /**
     * Runs as the Koin start-up block; the context has to be set before any module definition that
     * needs an Android context is resolved.
     */
    override fun invoke(koinApplication: KoinApplication) {
        if (loggingEnabled) {
            // Debug logging is only installed when enabled, so the default start-up leaves Koin's
            // logger as is.
            koinApplication.androidLogger(Level.DEBUG)
        }
        koinApplication.androidContext(application)
        koinApplication.modules(
            listOf(
                androidModule,
                sdkModule,
                getCpModule(),
                module {
                    // Singletons are built lazily on first lookup, so the key and environment URL
                    // are read only when first requested, not at start-up.
                    single {
                        CPConfigurationInternal(
                            apiKey = apiKey,
                            environment = environment.url
                        )
                    }
                    single {
                        ACHConfigurationInternal(
                            apiKey = achConfiguration.apiKey,
                            apiSecret = achConfiguration.apiSecret,
                            subscriberId = achConfiguration.subscriberId,
                            token = achConfiguration.token
                        )
                    }
                }
            )
        )
    }
}
