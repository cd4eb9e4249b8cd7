/*
 * Builds the request headers and the registration configuration for sign-up calls.
 * buildRegistrationSettings combines the environment's ucaUrl with three header lists, and each
 * list comes from its own buildDefaultHeaders call, so the timestamp and date values are fixed
 * when the settings are built. getHeadersWithCorrelationId adds a random UUID to the default list.
 * getPortalHeaders and getBasicHeaders are smaller lists that share the subscription key and
 * content-type values. Every member sits in a companion object, so calls are static and keep no
 * state between them.
 */
package com.dornerel.mobilefuel2.activities.util

import android.content.Context
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.coreui.util.Banners
import com.vons.mobilefuel2.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class SignUpUtils {
    companion object {

        /**
         * Lets Java callers use SignUpUtils.buildRegistrationSettings directly rather than going
         * through Companion.
         */
        @JvmStatic
        fun buildRegistrationSettings(context: Context, zipCode: String): RegistrationSettings {
            // The banner string resource, lowercased in the device locale, becomes the use case
            // passed first to RegistrationSettings.
            val useCase = context.getString(R.string.banner).lowercase(Locale.getDefault())
            // Validation and registration both target the same ucaUrl. Registration and email
            // validation get the plain default headers, while phone validation also gets a
            // correlation id.
            return RegistrationSettings(
                useCase, zipCode,
                validationApiUrl = GlobalSettings.environment.ucaUrl,
                registrationApiUrl = GlobalSettings.environment.ucaUrl,
                primaryColor = R.color.color_theme_module_link,
                buttonColor = R.color.color_theme_module_button,
                registrationHeaders = getDefaultHeaders(),
                emailValidationHeaders = getApiHeaders(),
                phoneValidationHeaders = getHeadersWithCorrelationId(),
                emailValidationEndpoint = "/email/", phoneValidationEndpoint = "/ccphone/",
                registrationEndpoint = "/customers/register",
                autoSignIn = true
            )
        }

        /**
         * mutableListOf creates a new list on each call, so getHeadersWithCorrelationId can append
         * to it without touching any other caller's list. SWY_TIMESTAMP is epoch milliseconds and
         * x-swy-date is a formatted UTC string, and both are read at call time.
         */
        private fun buildDefaultHeaders(): MutableList<Pair<String, String>> {
            return mutableListOf(
                Pair("X-SWY_BANNER", "vons"),
                Pair("appversion", "2.4.2"),
                Pair("platform", "android"),
                Pair("SWY_API_KEY", "YOUR_SWY_API_KEY"),
                Pair("SWY_TIMESTAMP", Calendar.getInstance().timeInMillis.toString()),
                Pair("banner", "vons"),
                Pair(
                    "Ocp-Apim-Subscription-Key",
                    GlobalSettings.environment.ucaSubscriptionKey
                ),
                Pair("Accept", "application/vnd.safeway.v1+json"),
                Pair("Content-Type", "application/vnd.safeway.v1+json"),
                Pair("x-swy-client-id", "mobile-android-shop"),
                Pair("x-swy-date", buildHttpDate())
            )
        }

        /**
         * The pattern yields an abbreviated day name, a two-digit day, an abbreviated month, a
         * four-digit year, 24-hour time and the zone name.
         */
        private fun buildHttpDate(): String {
            // Locale.US keeps day and month names in English whatever the device default locale.
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            val date = Date()
            // The zone is set before format, so both the clock fields and the z field come out in
            // UTC rather than the device zone.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.format(date)
        }

        /**
         * Returns the same content as getApiHeaders, and each call gives a fresh list with fresh
         * time values.
         */
        fun getDefaultHeaders(): MutableList<Pair<String, String>> {
            return buildDefaultHeaders()
        }

        /**
         * Unlike the default headers, this list uses the web-portal client id, a fixed correlation
         * id and the banner from Banners.getCurrentBanner(). It has no timestamp or date headers.
         */
        fun getPortalHeaders(): List<Pair<String, String>> {
            return listOf(
                Pair("x-swy-client-id", "web-portal"),
                Pair("x-swy-correlation-id", "0cc2ee66-70b2-4306-90ae-7ee14806ddf6"),
                Pair("banner", Banners.getCurrentBanner().toString()),
                Pair(
                    "ocp-apim-subscription-key",
                    GlobalSettings.environment.ucaSubscriptionKey
                ),
                Pair("Content-Type", "application/vnd.safeway.v1+json"),
                Pair("Accept", "application/vnd.safeway.v1+json")
            )
        }

        /**
         * Carries only the subscription key and the content-type pair, with no client, banner or
         * correlation headers.
         */
        fun getBasicHeaders(): List<Pair<String, String>> {
            return listOf(
                Pair(
                    "ocp-apim-subscription-key",
                    GlobalSettings.environment.ucaSubscriptionKey
                ),
                Pair("Content-Type", "application/vnd.safeway.v1+json"),
                Pair("Accept", "application/vnd.safeway.v1+json")
            )
        }

        fun getApiHeaders(): MutableList<Pair<String, String>> {
            return buildDefaultHeaders()
        }

        /**
         * Each call generates a different random UUID, so separate requests built this way carry
         * separate correlation ids.
         */
        fun getHeadersWithCorrelationId(): MutableList<Pair<String, String>> {
            val defaultHeaders = buildDefaultHeaders()
            val correlationId = listOf(
                Pair(
                    "x-swy-correlation-id",
                    UUID.randomUUID().toString()
                )
            )
            // Appending works here because buildDefaultHeaders returns a new MutableList, not a
            // shared one.
            defaultHeaders.addAll(correlationId)
            return defaultHeaders
        }
    }
}
