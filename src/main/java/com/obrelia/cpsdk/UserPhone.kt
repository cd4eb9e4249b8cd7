/*
 * Passes a phone entry of three nullable strings through an Android Parcel, writing and reading
 * number, type and primary in that order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * primary is a String, not a Boolean, and is carried through unchanged.
 */
data class UserPhone(
    var number : String?,
    var type : String?,
    var primary : String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(type)
        parcel.writeString(primary)
    }

    companion object CREATOR : Parcelable.Creator<UserPhone> {
        /**
         * Read order must mirror writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserPhone {
            return UserPhone(
                number = parcel.readString(),
                type = parcel.readString(),
                primary = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserPhone?> {
            return arrayOfNulls(size)
        }
    }

}
