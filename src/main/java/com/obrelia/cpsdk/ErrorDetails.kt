/*
 * Holds one error's code, field and reason, and is made Parcelable by hand, so writeToParcel and
 * CREATOR must handle the same fields in the same order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorDetails(val errorCode: Int?, val errorField: String?, val errorReason: String?): Parcelable {

    // What @Parcelize generates (the Parcelize compiler plugin is not run in this build).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 marker comes before the code so that a null code survives the round trip; for
        // example, code 42 writes 1 and then 42.
        if (errorCode == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(errorCode) }
        parcel.writeString(errorField)
        parcel.writeString(errorReason)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDetails> = object : Parcelable.Creator<ErrorDetails> {
            override fun createFromParcel(parcel: Parcel) = ErrorDetails(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ErrorDetails>(size)
        }
    }
}
