/*
 * Makes three nullable code strings Parcelable: writeToParcel writes them in a fixed order and the
 * Creator reads them back in that order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class GenericCodes(
    var genericCode2: String?,
    var genericCode3: String?,
    var genericCode1: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order 2, 3, 1 matches the constructor, so createFromParcel passes its reads
        // positionally.
        parcel.writeString(genericCode2)
        parcel.writeString(genericCode3)
        parcel.writeString(genericCode1)
    }

    class Creator : Parcelable.Creator<GenericCodes> {
        override fun createFromParcel(parcel: Parcel): GenericCodes {
            return GenericCodes(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GenericCodes?> {
            return arrayOfNulls(size)
        }

    }


}
