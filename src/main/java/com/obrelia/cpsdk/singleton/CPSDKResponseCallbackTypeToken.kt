/*
 * Gson TypeToken capturing the CPSDKResponse type for deserialization.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.google.gson.reflect.TypeToken

internal class CPSDKResponseCallbackTypeToken : TypeToken<CPSDKResponse>()
