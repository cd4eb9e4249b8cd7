/*
 * Turns what an Activity gets back into the public CPSDKResult. parseOnActivityResultInternal does
 * the raw parse, Gson decodes its payload into CPSDKResponse, and its error code is mapped onto
 * CPSDKErrorCode. Two helpers turn objects into string maps and read feature flags.
 */
package com.obrelia.cpsdk.external

import android.content.Intent

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.sdk.di.KoinContext
import com.obrelia.sdk.parseOnActivityResultInternal
import com.obrelia.sdk.singleton.buildGson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal fun Any?.convertToDataMap(): Map<String, String> {
    return this?.run {
        val gson = buildGson()
        gson.fromJson<Map<String, String>>(
            gson.toJson(this),
            object : TypeToken<Map<String, String>>() {

            }.type
        )
    } ?: mutableMapOf()
}

/**
 * A non-null feature map decides on its own: the result is true only if the key maps to true. With
 * no map, default applies, and a null default counts as false.
 */
internal fun CPConfiguration.isFeatureEnabled(featureKey: String, default: Boolean? = false): Boolean {
    configurableFeatures?.run {
        return containsKey(featureKey) && (get(featureKey) == true)
    } ?: default.also {
        return it ?: false
    }
}

fun parseOnActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
): CPSDKResult? {
    // Returns null when the internal parse yields nothing.
    val sdkResult = parseOnActivityResultInternal(requestCode, resultCode, data)
    return sdkResult?.run {
        val gson = KoinContext.koinApplication?.koin?.get<Gson>() ?: buildGson()

        var result: CPSDKResponse? = null
        var responseParseError = false
        try {
            result = sdkResult.result?.run {
                gson.fromJson<CPSDKResponse>(this, object : TypeToken<CPSDKResponse>() {}.type)!!
            }
            responseParseError = false
        } catch (e: Exception) {
            // A thrown parse error, or a null parse caught by the !!, leaves result null.
            responseParseError = true
        }

        // Codes are matched by name, and any name CPSDKErrorCode lacks becomes UNKNOWN.
        val error = error?.run {
            CPSDKError(CPSDKErrorCode.values()
                .firstOrNull { code.name == it.name }
                ?: CPSDKErrorCode.UNKNOWN, message)
        }


        // An explicit error wins. Otherwise a failed parse of a String payload becomes an UNKNOWN
        // error that carries the raw string as its message.
        CPSDKResult(
            result,
            error ?: (if(responseParseError && sdkResult.result is String) CPSDKError(CPSDKErrorCode.UNKNOWN, sdkResult.result.toString()) else null))
    }
}
