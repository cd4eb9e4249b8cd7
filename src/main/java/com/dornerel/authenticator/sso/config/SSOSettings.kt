/*
 * Carries SSO configuration: a duration, host URL, logging flag and optional application id
 * suffix. It is parcelled field by field in constructor order.
 */
package com.dornerel.authenticator.sso.config

import android.os.Parcel
import android.os.Parcelable

data class SSOSettings(val timeDuration: Long, val hostUrl: String, val loggingEnabled: Boolean = false, var applicationIdSuffix: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timeDuration)
        out.writeString(hostUrl)
        out.writeInt(if (loggingEnabled) 1 else 0)
        out.writeString(applicationIdSuffix)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SSOSettings> {
            override fun createFromParcel(parcel: Parcel): SSOSettings {
                // Reads in writeToParcel's order. A null hostUrl becomes "", any non-zero int
                // enables logging, and the suffix may stay null.
                return SSOSettings(parcel.readLong(), parcel.readString() ?: "", parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<SSOSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
