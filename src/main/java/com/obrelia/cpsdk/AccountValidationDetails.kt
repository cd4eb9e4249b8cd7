/*
 * Holds a validation code with its status and description, all nullable, and makes it Parcelable
 * by hand: writeToParcel writes the three strings in order, and Creator reads them back in that
 * same order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class AccountValidationDetails internal constructor(
    var validationCodeStatus: String?,
    var validationCodeDesc: String?,
    var validationCode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order of these writes requires the same change to the reads in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(validationCodeStatus)
        dest.writeString(validationCodeDesc)
        dest.writeString(validationCode)
    }

    class Creator : Parcelable.Creator<AccountValidationDetails> {
        override fun createFromParcel(source: Parcel): AccountValidationDetails {
            return AccountValidationDetails(
                source.readString(),
                source.readString(),
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<AccountValidationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountValidationDetails> = Creator()
    }
}
