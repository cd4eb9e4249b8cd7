package com.dornerel.authenticator.sso.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Model class to hold the apps account details
 *
 * @property email username
 * @property banner company
 * @property isSelected store the app account selected status
 * @property refreshToken store the refresh token for the  particular user
 * @property isPhoneType to identify which type of account saved
 * @property isMfaUser indicates this is Mfa user or not
 */
data class AppsAccount (
    val email: String? = null,
    val banner: MutableList<String>? = null,
    var isSelected: Boolean,
    var refreshToken: String? = null,
    var isMfaUser: Boolean = false,
    var isPhoneType: Boolean = false
): Parcelable {
    /**
     * Method to format the fetched phone number
     */
    private fun formatPhoneNumber(number: String?): String? {
        // Empty or null input yields "", and a value that is not ten digits is returned unchanged.
        return if (TextUtils.isEmpty(number)) "" else {
            val pattern = "(\\d{3})(\\d{3})(\\d{4})"
            number?.replace(pattern.toRegex(), "($1) $2-$3")
        }
    }

    /**
     * Method to fetch the account
     */
    fun fetchFormattedAccount(): String? {
        // Phone accounts keep the number in the email field with a fixed domain suffix; stripping
        // it leaves the digits, e.g. "5551234567" becomes "(555) 123-4567".
        return if (isPhoneType) formatPhoneNumber(email?.replace("@dummy.com", ""))
        else email
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field. Banner is always rebuilt as a list, so a null banner
     * comes back empty, not null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        ArrayList<String>().apply { source.readList(this, String::class.java.classLoader) },
        1 == source.readInt(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeList(banner)
        // Booleans travel as 1 or 0, and any other read value is taken as false.
        writeInt((if (isSelected) 1 else 0))
        writeString(refreshToken)
        writeInt((if (isMfaUser) 1 else 0))
        writeInt((if (isPhoneType) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsAccount> = object : Parcelable.Creator<AppsAccount> {
            override fun createFromParcel(source: Parcel): AppsAccount = AppsAccount(source)
            override fun newArray(size: Int): Array<AppsAccount?> = arrayOfNulls(size)
        }
    }
}
