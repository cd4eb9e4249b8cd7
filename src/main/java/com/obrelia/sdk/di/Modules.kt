/*
 * Wires the SDK's Koin dependency graph: androidModule exposes system services from a Context, and
 * sdkModule builds Gson, a shared string map, a main-thread Handler, the device Locale, a
 * ConfigurationManager and a connectivity checker, each as a single resolved through get().
 * Neither module declares a Context, so one must be registered alongside them.
 */
package com.obrelia.sdk.di

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.buildGson
import com.obrelia.sdk.singleton.loadResource
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.utils.isNetworkAvailable
import com.google.gson.Gson
import java.util.Locale
import org.koin.dsl.module

val androidModule = module {
    single<ConnectivityManager> { provideConnectivityManager(get()) }
    single<InputMethodManager> { provideInputMethodManager(get()) }
}

val sdkModule = module {
    single<Gson> { buildGson() }
    single { mutableMapOf<String, String>() }
    single { provideHandler(get()) }
    single { provideLocale(get()) }
    // Needs ConfigurationManager from this module and ConnectivityManager from androidModule, so
    // both modules must be loaded together.
    single<InternetConnectivityChecker> { provideInternetConnectivityChecker(get(), get()) }
    single { provideConfigurationManager(get(), get(), get()) }
}

/**
 * The locale is passed as its toString() form, e.g. Locale.US becomes "en_US".
 */
fun provideConfigurationManager(context: Context, locale: Locale, gson: Gson) =
    ConfigurationManager(
        locale.toString(),
        gson,
        loadResource(context, "constant"),
        loadResource(context, "constant_resources")
    )

fun provideConnectivityManager(context: Context) =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


fun provideInputMethodManager(context: Context) =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun provideHandler(context: Context): Handler {
    return Handler(context.mainLooper)
}

/**
 * API 24 and above reads the first entry of the locale list, while older versions read the single
 * locale field; a null result on either path falls back to Locale.US.
 */
fun provideLocale(context: Context): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources?.configuration?.locales?.get(0)
    } else {
        context.resources?.configuration?.locale
    } ?: Locale.US
}

fun provideInternetConnectivityChecker(
    configurationManager: ConfigurationManager,
    connectivityManager: ConnectivityManager
) =
    object : InternetConnectivityChecker {

        override fun hasInternetConnectivity() = isNetworkAvailable(connectivityManager)

        // Falls back to the English text when the configuration, its error map or this key is
        // missing.
        override fun noInternetConnectivityMessage() =
            configurationManager.constantsConfiguration?.errorCodesMap?.get("NoInternetConnectivityMsg")
                ?: "No Internet Connectivity"
    }
