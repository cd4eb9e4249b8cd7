/*
 * Holds the payment type and reference token produced by saving an account, and parcels them. The
 * type is written as a presence flag followed by its enum name, and the token writes itself after
 * that. createFromParcel reads them in the same order and rebuilds the type with valueOf.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class CPSaveAccountResponse(val type: PaymentType?, val token: ReferenceToken): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type.name)
        } else {
            dest.writeInt(0)
        }
        // The token is non-null, so it is written without a flag and read back unconditionally.
        token.writeToParcel(dest, 0)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Creator<CPSaveAccountResponse> = object : Creator<CPSaveAccountResponse> {
            override fun createFromParcel(parcel: Parcel): CPSaveAccountResponse? {
                return CPSaveAccountResponse(
                    type = if (parcel.readInt() != 0) PaymentType.valueOf(parcel.readString()!!) else null,
                    token = ReferenceToken.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CPSaveAccountResponse?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
