/*
 * Holds the app code, version and optional attributes of a feature flag request, with Gson names,
 * and moves them through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order. An int marker goes before the nested attributes.
 */
package com.dornerel.core.component.featureFlags.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

internal data class FeatureFlagsAPIRequest(
    @SerializedName("appCode")
    val appCode: String? = null,

    @SerializedName("version")
    val version: String? = null,

    @SerializedName("attributes")
    val attributes: FeatureFlagsRequestAttributes?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.appCode)
        out.writeString(this.version)
        // A 0 marker tells createFromParcel to leave attributes null. Any other value makes it
        // read the nested fields, so 1 must be written before them.
        if (this.attributes == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        this.attributes.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeatureFlagsAPIRequest> {
        override fun createFromParcel(parcel: Parcel): FeatureFlagsAPIRequest {
            return FeatureFlagsAPIRequest(
                appCode = parcel.readString(),
                version = parcel.readString(),
                attributes = if (parcel.readInt() == 0) null else FeatureFlagsRequestAttributes.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<FeatureFlagsAPIRequest?> {
            return arrayOfNulls(size)
        }
    }
}
