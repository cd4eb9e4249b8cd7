/*
 * Holds the settings for an Adobe Launch setup and gives it value semantics by hand. Two instances
 * are equal only when all eight constructor values match, and hashCode and toString cover the same
 * eight values.
 */
package com.obdaria.core.analytics.analytics.config

class AdobeLaunchConfiguration(
        val banner: String,
        val channel: String,
        val appType: String,
        private val appId: String,
        private val deepLinkUrls: List<String>? = null,
        private val isAFSDKEnabled: Boolean,
        private val atProperty: String,
        private val environmentId: Int
) {
    /**
     * Private fields count as well, so two configurations that share banner, channel and appType
     * but differ in appId are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdobeLaunchConfiguration) return false

        if (banner != other.banner) return false
        if (channel != other.channel) return false
        if (appType != other.appType) return false
        if (appId != other.appId) return false
        // This is List equality, so two null lists match, but a null list differs from an empty
        // one.
        if (deepLinkUrls != other.deepLinkUrls) return false
        if (isAFSDKEnabled != other.isAFSDKEnabled) return false
        if (atProperty != other.atProperty) return false
        if (environmentId != other.environmentId) return false

        return true
    }

    /**
     * Fields are hashed in the same order as in equals, so equal objects hash alike. A null
     * deepLinkUrls adds 0, and the Boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = banner.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + appType.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + (deepLinkUrls?.hashCode() ?: 0)
        result = 31 * result + (if (isAFSDKEnabled) 1 else 0)
        result = 31 * result + atProperty.hashCode()
        result = 31 * result + environmentId
        return result
    }

    override fun toString(): String {
        // The private fields are printed too.
        return "AdobeLaunchConfiguration(banner=$banner, channel=$channel, appType=$appType, appId=$appId, deepLinkUrls=$deepLinkUrls, isAFSDKEnabled=$isAFSDKEnabled, atProperty=$atProperty, environmentId=$environmentId)"
    }
}
