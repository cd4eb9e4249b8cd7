package com.obrelia.cpsdk.external

import android.os.Parcel
import android.os.Parcelable

/**
 * Response from a save account request using CPSDK
 *
 * @property type the tokenized funding source type
 * @property token if the op succeeds
 */
data class CPSaveAccountResponse(
    val type: PaymentType?,
    val token: ReferenceToken,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A leading 1 or 0 marks whether type follows, so the reader knows whether to read a name
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type?.run {
            parcel.writeInt(1)
            parcel.writeString(name)
        } ?: parcel.writeInt(0)

        token.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<CPSaveAccountResponse> {

        override fun createFromParcel(parcel: Parcel): CPSaveAccountResponse {
            // Must read in the written order: presence flag, optional type name, then the token.
            val typeHasValue: Boolean = parcel.readInt() != 0
            return CPSaveAccountResponse(
                if (typeHasValue) PaymentType.valueOf(parcel.readString()!!) else null,
                ReferenceToken.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CPSaveAccountResponse?> = arrayOfNulls(size)
    }
}
