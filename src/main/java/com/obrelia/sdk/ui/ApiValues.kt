package com.obrelia.sdk.ui

/**
 * UI specific constants
 */
object ApiValues {

    /**
     * collects API keys and their values
     */
    var apiValues: MutableMap<String, String?> = mutableMapOf()

}
