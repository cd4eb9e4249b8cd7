/*
 * Holds the device and app attributes sent with a feature flag request, using capitalized Gson
 * names. It parcels them as seven positional strings, which FeatureFlagsAPIRequest embeds after
 * its own null marker.
 */
package com.dornerel.core.component.featureFlags.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

internal data class FeatureFlagsRequestAttributes(
    @SerializedName("AppVersion")
    val appVersion: String? = null,

    @SerializedName("OSVersion")
    val osVersion: String? = null,

    @SerializedName("Store")
    val store: String? = null,

    @SerializedName("ZipCode")
    val zipCode: String? = null,

    @SerializedName("Device")
    val device: String? = null,

    @SerializedName("Banner")
    val banner: String? = null,

    @SerializedName("Platform")
    val platform: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all seven strings with no marker of their own, since writeString records null itself
     * and null fields come back as null. The order must match createFromParcel exactly, because
     * Parcel fields have no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.appVersion)
        out.writeString(this.osVersion)
        out.writeString(this.store)
        out.writeString(this.zipCode)
        out.writeString(this.device)
        out.writeString(this.banner)
        out.writeString(this.platform)
    }

    companion object CREATOR : Parcelable.Creator<FeatureFlagsRequestAttributes> {
        /**
         * Reads in the order writeToParcel wrote. When called from FeatureFlagsAPIRequest, the
         * parcel is already past the request's strings and marker, so reading resumes at the first
         * attribute.
         */
        override fun createFromParcel(parcel: Parcel): FeatureFlagsRequestAttributes {
            return FeatureFlagsRequestAttributes(
                appVersion = parcel.readString(),
                osVersion = parcel.readString(),
                store = parcel.readString(),
                zipCode = parcel.readString(),
                device = parcel.readString(),
                banner = parcel.readString(),
                platform = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeatureFlagsRequestAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
