/*
 * Gson type token that keeps ConfigurationResponse's full type for deserialization.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.ConfigurationResponse
import com.google.gson.reflect.TypeToken

internal class GetConfigurationTypeToken1: TypeToken<ConfigurationResponse>()
