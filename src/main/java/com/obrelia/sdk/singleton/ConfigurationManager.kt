/*
 * Parses JSON strings with the given Gson into configuration models and keeps them as mutable
 * state. The constructor can parse constants and then localize them from a resources string.
 * loadConfiguration parses the main screen configuration, rebuilds the API metadata map and
 * localizes its strings. loadResources only re-localizes a configuration already stored, so it
 * does nothing until loadConfiguration has run.
 */
package com.obrelia.sdk.singleton

import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.LocalizedResources
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class ConfigurationManager(private val localeString: String,
                           private val gson: Gson,
                           constantsJson: String? = null,
                           resourcesJson: String? = null) {

    companion object {
        const val TAG = "CONFIGURATION"
    }

    var mainScreenConfiguration: MainScreenConfiguration? = null
    var apiMetadataMap: Map<String, ApiMetadata> = LinkedHashMap()
    var constantsConfiguration: ConstantsConfiguration? = null

    init {
        constantsJson?.let {
            FDLogger.logInfo(TAG, it)
            this.constantsConfiguration = gson.fromJson<ConstantsConfiguration>(constantsJson)
        }

        // The resources string is parsed even when no constants were parsed. In that case the
        // result is dropped.
        resourcesJson?.let {
            val localizedResources = gson.fromJson<LocalizedResources>(resourcesJson)
            this.constantsConfiguration?.let {
                it.populateStringValues(localeString, localizedResources.localizedResources)
            }
        }
    }

    fun loadConfiguration(configuration: String): MainScreenConfiguration? {
        FDLogger.logInfo(TAG, "\n ******* ~~~~~~~~ Configuration  ~~~~~~~~  ******* \n $configuration")
        val mainScreenConfiguration = gson.fromJson<MainScreenConfiguration>(configuration)
        // The map is replaced on each load, not merged with the previous one.
        this.apiMetadataMap = extractApiMetaDataList(mainScreenConfiguration)
        // This overrides whatever background colour the JSON held, but only when branding and
        // clientBranding are both non-null.
        mainScreenConfiguration.branding?.clientBranding?.backgroundColor = "F5F5F5"
        mainScreenConfiguration.localizedResources.let {
            (if (it.isNullOrEmpty()) null else it)?.let {
                mainScreenConfiguration.populateStringValues(localeString, it)
            }
        }
        // The configuration is stored only after localization, so a later loadResources works on
        // localized values.
        this.mainScreenConfiguration = mainScreenConfiguration
        return mainScreenConfiguration
    }

    fun loadResources(json: String) {
        val localizedResources = gson.fromJson<LocalizedResources>(json)
        this.mainScreenConfiguration?.let {
            it.populateStringValues(localeString, localizedResources.localizedResources)
        }
    }
}
