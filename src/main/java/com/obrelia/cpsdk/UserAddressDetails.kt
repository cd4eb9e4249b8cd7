/*
 * Carries six nullable address strings across Android Parcels. writeToParcel writes the fields in
 * a fixed order, and the CREATOR companion reads them back in that same order to rebuild the
 * object, so both lists must change together.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * This class holds the address details of the user
 */
data class UserAddressDetails (
    var country : String?,
    var city : String?,
    var street : String?,
    var postalCode : String?,
    var street2 : String?,
    var state : String?,
): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(postalCode)
        parcel.writeString(street2)
        parcel.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<UserAddressDetails> {
        override fun createFromParcel(parcel: Parcel): UserAddressDetails {
            // Reads must follow the write order exactly; a swap would silently put, say, the city
            // value into country.
            return UserAddressDetails(
                country = parcel.readString(),
                city = parcel.readString(),
                street = parcel.readString(),
                postalCode = parcel.readString(),
                street2 = parcel.readString(),
                state = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserAddressDetails?> {
            return arrayOfNulls(size)
        }
    }

}
