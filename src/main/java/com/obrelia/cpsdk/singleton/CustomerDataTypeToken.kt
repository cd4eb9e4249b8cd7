/*
 * Gson type token that captures CPSDKResponse for reflective deserialization.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.google.gson.reflect.TypeToken

internal class CustomerDataTypeToken : TypeToken<CPSDKResponse>()
