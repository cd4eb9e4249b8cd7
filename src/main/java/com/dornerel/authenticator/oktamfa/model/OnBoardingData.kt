/*
 * Pairs a resource id with an optional description, made Parcelable so it can pass between Android
 * components in a Bundle.
 */
package com.dornerel.authenticator.oktamfa.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingData(
    val resourceId: Int,
    val description: String?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: the int first, then the
     * nullable string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resourceId)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        /**
         * Reads the int, then the string, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            return OnBoardingData(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
