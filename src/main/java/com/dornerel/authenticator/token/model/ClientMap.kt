/*
 * Holds one client's host, endpoint, credential, scope and grant settings so they can be handed
 * between components. Parcel reading and writing are paired by position, with the MFA flag carried
 * as an int. CREATOR rebuilds instances through the Parcel constructor, and getEncodedHeaders
 * turns the id and secret into an HTTP Basic authorization value.
 */
package com.dornerel.authenticator.token.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.Serializable

/**
 * Parcelable so the client settings can travel in a Bundle or Intent, and Serializable so they
 * travel inside a SignInConfiguration; every nullable string survives the round trip as null.
 */
data class ClientMap(val hostName: String?,
                     val uri: String?,
                     val authnUrl: String?,
                     val clientId: String?,
                     val clientSecret: String?,
                     val isMfaUser: Boolean = false,
                     val scope: String? = null,
                     val grant_type: String? = null) : Parcelable, Serializable {

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
            source.readString(),
            source.readString()
    )

    fun getEncodedHeaders(): String {
        val toBeEncoded = "$clientId:$clientSecret"
        // NO_WRAP keeps the Base64 text on one line so the header holds no line break; id "a" and
        // secret "b" give "a:b" and then "Basic YTpi".
        return "Basic " + Base64.encodeToString(toBeEncoded.toByteArray(), Base64.NO_WRAP)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hostName)
        writeString(uri)
        writeString(authnUrl)
        writeString(clientId)
        writeString(clientSecret)
        // Only the value 1 reads back as true in the Parcel constructor.
        writeInt((if (isMfaUser) 1 else 0))
        writeString(scope)
        writeString(grant_type)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires for Parcelable
         * classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClientMap> = object : Parcelable.Creator<ClientMap> {
            override fun createFromParcel(source: Parcel): ClientMap = ClientMap(source)
            override fun newArray(size: Int): Array<ClientMap?> = arrayOfNulls(size)
        }
    }
}
