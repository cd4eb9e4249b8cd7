/*
 * Pairs an error code with a message and makes the pair Parcelable, so it can be passed between
 * components in a Parcel.
 */
package com.obrelia.cpsdk.external

import android.os.Parcel
import android.os.Parcelable

import com.obrelia.cpsdk.CPSDKErrorCode

data class CPSDKError(
    val code: CPSDKErrorCode,
    val message: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: createFromParcel reads the code name first, then the message.
        parcel.writeString(code.name)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<CPSDKError> {

        override fun createFromParcel(parcel: Parcel): CPSDKError {
            // valueOf throws for a name that CPSDKErrorCode lacks, and !! throws on a null string.
            val code = CPSDKErrorCode.valueOf(parcel.readString()!!)
            val message = parcel.readString()!!

            return CPSDKError(code, message)
        }

        override fun newArray(size: Int): Array<CPSDKError?> = arrayOfNulls(size)
    }
}
