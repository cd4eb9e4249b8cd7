/*
 * Bundles eight nullable identification and bank strings into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must list the fields in the same order, because
 * reading is positional: the first string read becomes corporateAccountFlag and the eighth becomes
 * ssn. Because it is a data class, toString, equals and copy also cover all eight fields.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * This class holds the identification details of the user
 */
data class UserIdentificationDetails (
    var corporateAccountFlag: String?,
    var routingNumber : String?,
    var driverLicenseNumber : String?,
    var connectPayPaymentNumber : String?,
    var driverLicenseState : String?,
    var bankName : String?,
    var accountNumber : String?,
    var ssn: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means appending a write here and a matching read in createFromParcel at the
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corporateAccountFlag)
        parcel.writeString(routingNumber)
        parcel.writeString(driverLicenseNumber)
        parcel.writeString(connectPayPaymentNumber)
        parcel.writeString(driverLicenseState)
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        parcel.writeString(ssn)
    }

    companion object CREATOR : Parcelable.Creator<UserIdentificationDetails> {
        override fun createFromParcel(parcel: Parcel): UserIdentificationDetails {
            return UserIdentificationDetails(
                corporateAccountFlag = parcel.readString(),
                routingNumber = parcel.readString(),
                driverLicenseNumber = parcel.readString(),
                connectPayPaymentNumber = parcel.readString(),
                driverLicenseState = parcel.readString(),
                bankName = parcel.readString(),
                accountNumber = parcel.readString(),
                ssn = parcel.readString()
            )
        }

        /**
         * Returns size null slots; size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<UserIdentificationDetails?> {
            return arrayOfNulls(size)
        }
    }

}
