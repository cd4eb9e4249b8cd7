/*
 * Holds an optional token type, provider and id, and writes them to and reads them from an Android
 * Parcel. writeToParcel and createFromParcel must keep the same order: a presence flag, then the
 * type name only when the flag is 1, then provider, then id.
 */
package com.obrelia.cpsdk.external

import android.os.Parcel
import android.os.Parcelable

data class ReferenceToken(
    val tokenType: TokenType? = null,
    val tokenProvider: String? = null,
    val tokenId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int flag lets a null type come back as null without storing a name string.
        if (tokenType != null) {
            parcel.writeInt(1)
            parcel.writeString(tokenType.name)
        } else
            parcel.writeInt(0)
        parcel.writeString(tokenProvider)
        parcel.writeString(tokenId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferenceToken> {
        override fun createFromParcel(parcel: Parcel): ReferenceToken {
            return ReferenceToken(
                tokenType = parcel.readInt().run {
                    if (this != 0)
                        // valueOf throws if the stored name matches no TokenType constant.
                        TokenType.valueOf(parcel.readString()!!)
                    else
                        null
                },
                tokenProvider = parcel.readString(),
                tokenId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReferenceToken?> {
            return arrayOfNulls(size)
        }
    }

}
