/*
 * Subclassing TypeToken captures ConfigurationResponse as a runtime type for Gson.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.ConfigurationResponse
import com.google.gson.reflect.TypeToken

internal class GetConfigurationTypeToken2: TypeToken<ConfigurationResponse>()
