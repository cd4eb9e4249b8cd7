package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Customer code hold customer level informations
 * @param fdCustomerID identifies Connect Pay user.
 */
@Parcelize
data class Customer(
        var fdCustomerID: String?
): Parcelable {

    // What @Parcelize generates (the Parcelize compiler plugin is not run in this build).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fdCustomerID)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel) = Customer(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
        }
    }
}
