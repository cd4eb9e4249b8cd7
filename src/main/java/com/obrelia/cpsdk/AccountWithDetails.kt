/*
 * Flattens an account record, its six optional nested detail objects and three optional lists into
 * an Android Parcel, and rebuilds it in the same order. writeToParcel emits four strings, then for
 * each nested object an int flag (1 present, 0 null) followed by the object's own fields, then for
 * each list a flag, a size and each element. The CREATOR companion reads that exact sequence back,
 * so any field added, removed or reordered in one method must change in the other, or every later
 * read is shifted.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Every property is nullable and mutable; null nested objects and lists survive a round trip as
 * null rather than as defaults.
 */
data class AccountWithDetails(
    var accountStatusDesc: String?,
    var type: String?,
    var accountStatus: String?,
    var fdAccountID: String?,
    var genericFlags: GenericFlags?,
    var userIdentificationDetails: UserIdentificationDetails?,
    var userAddressDetails: UserAddressDetails?,
    var userDetails: UserDetails?,
    var genericCodes: GenericCodes?,
    var reportingFields: ReportingFields?,
    var sqnA: List<SqnA>?,
    var userPhone: List<UserPhone>?,
    var accountValidationDetails: List<AccountValidationDetails>?
) : Parcelable {
    /**
     * Zero reports no special contents such as file descriptors in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags parameter is not passed on; nested objects are always written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(accountStatusDesc)
        parcel.writeString(type)
        parcel.writeString(accountStatus)
        parcel.writeString(fdAccountID)
        // The 1/0 marker lets the reader tell a null object apart from one whose fields start in
        // the next bytes.
        if (genericFlags != null) {
            parcel.writeInt(1)
            genericFlags!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (userIdentificationDetails != null) {
            parcel.writeInt(1)
            userIdentificationDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (userAddressDetails != null) {
            parcel.writeInt(1)
            userAddressDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (userDetails != null) {
            parcel.writeInt(1)
            userDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (genericCodes != null) {
            parcel.writeInt(1)
            genericCodes!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (reportingFields != null) {
            parcel.writeInt(1)
            reportingFields!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Lists take a marker and a count: a two-element list writes 1, 2, then both elements; an
        // empty list writes 1, 0 and reads back as an empty list, not null.
        if (sqnA != null) {
            parcel.writeInt(1)
            parcel.writeInt(sqnA!!.size)
            for (obj in sqnA!!) {
                obj.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (userPhone != null) {
            parcel.writeInt(1)
            parcel.writeInt(userPhone!!.size)
            for (obj2 in userPhone!!) {
                obj2.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The last list returns early when null, which writes the same single 0 marker as the
        // branches above.
        if (accountValidationDetails == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(accountValidationDetails!!.size)
        for (obj3 in accountValidationDetails!!) {
            obj3.writeToParcel(parcel, 0)
        }
    }

    /**
     * Android finds a parcelable's creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Creator<AccountWithDetails?> {
        override fun createFromParcel(parcel: Parcel): AccountWithDetails {
            var arrayList: ArrayList<SqnA>?
            var arrayList2: ArrayList<UserPhone>?
            var arrayList3: ArrayList<AccountValidationDetails>? = null
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val readString4 = parcel.readString()
            val companion = GenericFlags.CREATOR
            // Each marker is read before its object, matching the write order; a nonzero value
            // means the object's fields follow.
            val createFromParcel: GenericFlags? =
                if (parcel.readInt() != 0) companion.createFromParcel(parcel) else null
            val companion2 = UserIdentificationDetails.CREATOR
            val createFromParcel2: UserIdentificationDetails? =
                if (parcel.readInt() != 0) companion2.createFromParcel(parcel) else null
            val companion3 = UserAddressDetails.CREATOR
            val createFromParcel3: UserAddressDetails? =
                if (parcel.readInt() != 0) companion3.createFromParcel(parcel) else null
            val companion4 = UserDetails.CREATOR
            val createFromParcel4: UserDetails? =
                if (parcel.readInt() != 0) companion4.createFromParcel(parcel) else null
            val companion5 = GenericCodes.CREATOR
            val createFromParcel5: GenericCodes? =
                if (parcel.readInt() != 0) companion5.createFromParcel(parcel) else null
            val companion6 = ReportingFields.CREATOR
            val createFromParcel6: ReportingFields? =
                if (parcel.readInt() != 0) companion6.createFromParcel(parcel) else null
            if (parcel.readInt() != 0) {
                var readInt = parcel.readInt()
                arrayList = ArrayList<SqnA>(readInt)
                // Counts down from the stored size, reading one element per pass so the cursor
                // lands on the next list's marker.
                while (readInt != 0) {
                    arrayList.add(SqnA.CREATOR.createFromParcel(parcel))
                    readInt += -1
                }
            } else {
                arrayList = null
            }
            if (parcel.readInt() != 0) {
                var readInt2 = parcel.readInt()
                arrayList2 = ArrayList<UserPhone>(readInt2)
                while (readInt2 != 0) {
                    arrayList2.add(UserPhone.CREATOR.createFromParcel(parcel))
                    readInt2 += -1
                }
            } else {
                arrayList2 = null
            }
            if (parcel.readInt() != 0) {
                var readInt3 = parcel.readInt()
                val arrayList4 = ArrayList<AccountValidationDetails>(readInt3)
                while (readInt3 != 0) {
                    arrayList4.add(AccountValidationDetails.CREATOR.createFromParcel(parcel))
                    readInt3 += -1
                }
                arrayList3 = arrayList4
            }
            // Arguments follow the constructor's property order, the same order the values were
            // read.
            return AccountWithDetails(
                readString,
                readString2,
                readString3,
                readString4,
                createFromParcel,
                createFromParcel2,
                createFromParcel3,
                createFromParcel4,
                createFromParcel5,
                createFromParcel6,
                arrayList,
                arrayList2,
                arrayList3
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, for readers that parcel
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<AccountWithDetails?> {
            return arrayOfNulls<AccountWithDetails>(size)
        }
    }
}
