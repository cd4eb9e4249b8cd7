/*
 * Holds the settings for an SSO account list: a banner, a login-required flag and two optional
 * client maps. It is Parcelable so it can be passed between Android components, and its
 * constructor and writer must agree on field order.
 */
package com.dornerel.authenticator.sso.config

import android.os.Parcel
import android.os.Parcelable

import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.coreui.util.Banners

data class SSOAccountListSettings(
        val banner: Banners,
        var isLoginRequired: Boolean = false,
        var clientMap: ClientMap? = null,
        var mfaClientMap: ClientMap? = null
) : Parcelable {

    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, copy and
     * toString. It is not parcelled either, so it is null after unparcelling.
     */
    var guestUserText: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The banner is stored by ordinal and restored by index into Banners.values(), so
        // reordering the enum changes which banner an existing parcel restores.
        writeInt(banner.ordinal)
        writeInt((if (isLoginRequired) 1 else 0))
        writeParcelable(clientMap, 0)
        writeParcelable(mfaClientMap, 0)
    }

    /**
     * Reads in the exact order writeToParcel writes, and any int other than 1 means login is not
     * required.
     */
    constructor(source: Parcel) : this(
            Banners.values()[source.readInt()],
            1 == source.readInt(),
            source.readParcelable(ClientMap::class.java.classLoader),
            source.readParcelable(ClientMap::class.java.classLoader)
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SSOAccountListSettings> {

            override fun createFromParcel(source: Parcel): SSOAccountListSettings {
                return SSOAccountListSettings(source)
            }

            override fun newArray(size: Int): Array<SSOAccountListSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
