/*
 * Makes three nullable flag strings Parcelable: writeToParcel writes them in a fixed order and the
 * Creator reads them back in that order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class GenericFlags(
    var genericFlag3: String?,
    var genericFlag2: String?,
    var genericFlag1: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order 3, 2, 1 matches the constructor, so createFromParcel passes its reads
        // positionally.
        parcel.writeString(genericFlag3)
        parcel.writeString(genericFlag2)
        parcel.writeString(genericFlag1)
    }

    class Creator : Parcelable.Creator<GenericFlags> {
        override fun createFromParcel(parcel: Parcel): GenericFlags {
            return GenericFlags(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GenericFlags?> {
            return arrayOfNulls(size)
        }

    }


}
