package com.obrelia.sdk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Entity class that holds the type of error occurred.
 *
 * @property code [SDKErrorCode]
 * @property message error message
 */
@Parcelize
data class SDKError(val code: SDKErrorCode, val message: String) : Parcelable {

    // What @Parcelize generates (the Parcelize compiler plugin is not run in this build).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code.name)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SDKError> = object : Parcelable.Creator<SDKError> {
            override fun createFromParcel(parcel: Parcel) =
                SDKError(SDKErrorCode.valueOf(parcel.readString()!!), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SDKError>(size)
        }
    }
}
