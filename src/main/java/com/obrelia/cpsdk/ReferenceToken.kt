/*
 * Carries an optional token type, provider and id as a Parcelable; writeToParcel and
 * createFromParcel must keep the same field order: the flag first, then the type name, provider
 * and id.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class ReferenceToken (
    val tokenType:TokenType? = null,
    val tokenProvider:String? = null,
    val tokenId:String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ReferenceToken> {
            override fun createFromParcel(parcel: Parcel): ReferenceToken {
                // An int flag marks whether a type name follows: 0 means the type was null and no
                // string was written, so reading the name is skipped; a name not in TokenType
                // makes valueOf throw.
                val tokenType = if (parcel.readInt() == 0) null else TokenType.valueOf(
                    parcel.readString()!!
                )
                val tokenProvider = parcel.readString()
                val tokenId  = parcel.readString()

                return ReferenceToken(
                    tokenType,
                    tokenProvider,
                    tokenId
                )
            }

            override fun newArray(size: Int): Array<ReferenceToken?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tokenType != null) {
            dest.writeInt(1)
            dest.writeString("" + tokenType?.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(tokenProvider)
        dest.writeString(tokenId)
        }

}
