/*
 * Moves seven nullable profile strings through an Android Parcel. writeToParcel appends them one
 * after another, and CREATOR.createFromParcel reads them in the identical sequence, since a Parcel
 * carries no field names, only positions.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * This class holds the profile details of the user
 */
data class UserDetails(
    var firstName : String?,
    var lastName : String?,
    var memberSince : String?,
    var gender : String?,
    var dob : String?,
    var agreedTncVersion : String?,
    var email: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and comes back as null, so no default value is
     * substituted on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(memberSince)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(agreedTncVersion)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            return UserDetails(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                memberSince = parcel.readString(),
                gender = parcel.readString(),
                dob = parcel.readString(),
                agreedTncVersion = parcel.readString(),
                email = parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }

}
