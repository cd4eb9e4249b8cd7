/*
 * Carries the profiling settings (organization id, fingerprint server, team id, timeouts and retry
 * count) between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order.
 */
package com.dornerel.ecom_extension.config

import android.os.Parcel
import android.os.Parcelable

data class SignifydSettings @JvmOverloads constructor(
    val tmxConfigOrganizationId: String? = null,
    val tmxConfigFingerPrintServer: String? = null,
    val signifydTeamId: String? = null,
    val profilingConnectionTimeOut: Int = 20,
    val profilingConnectionRetryCount: Int = 2,
    val profilingTimeOut: Int = 20
) : Parcelable {

    /**
     * Writes the fields in constructor order, which createFromParcel reads back in the same
     * sequence, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(tmxConfigOrganizationId)
            writeString(tmxConfigFingerPrintServer)
            writeString(signifydTeamId)
            writeInt(profilingConnectionTimeOut)
            writeInt(profilingConnectionRetryCount)
            writeInt(profilingTimeOut)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignifydSettings> {
        override fun createFromParcel(parcel: Parcel): SignifydSettings {
            return SignifydSettings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignifydSettings?> {
            return arrayOfNulls(size)
        }
    }
}
