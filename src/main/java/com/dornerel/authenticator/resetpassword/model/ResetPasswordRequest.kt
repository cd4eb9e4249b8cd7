/*
 * Carries the seven nullable strings of a password-reset request and can be written to and rebuilt
 * from an Android Parcel. writeToParcel and the Parcel constructor must use the same field order
 * for a round trip to restore each value.
 */
package com.dornerel.authenticator.resetpassword.model

import android.os.Parcel
import android.os.Parcelable

data class ResetPasswordRequest(
    val banner: String? = null,
    val emailId: String? = null,
    val targetURL: String? = null,
    val recoveryToken: String? = null,
    val expiresAt: String? = null,
    val newPassword: String? = null,
    val stateToken: String? = null
) : Parcelable {
    /**
     * The write order must match the reads in the Parcel constructor. Swapping two lines would put
     * values into the wrong fields on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(emailId)
        parcel.writeString(targetURL)
        parcel.writeString(recoveryToken)
        parcel.writeString(expiresAt)
        parcel.writeString(newPassword)
        parcel.writeString(stateToken)
    }

    /**
     * Returning 0 marks no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android needs this static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ResetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordRequest {
            return ResetPasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings back by position, in the primary constructor's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }
}
