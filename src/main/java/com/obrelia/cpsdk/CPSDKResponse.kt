/*
 * Carries the result of an SDK transaction (status, reference id, nonce, optional check details,
 * customer and a list of errors) and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: every field is written and
 * read in the same order. Each nullable non-string field is preceded by an int flag, 1 for present
 * and 0 for null, so changing one side without the other misaligns every field after it.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class CPSDKResponse(
    val componentDelta: String?,
    val componentFallBack: String?,
    var transactionStatus: String?,
    var transactionStatusCode: Int?,
    var referenceTransactionID: String?,
    var transactionStatusDescription: String?,
    var responseVerbiage: String?,
    var nonce: String?,
    var teleCheckDetails: TeleCheckDetails?,
    var customer: Customer?,
    var errorDetails: List<ErrorDetails?>?
) : Parcelable {

    /**
     * Strings are written directly because writeString accepts null. The other nullable fields
     * need the presence flag, since the parcel has no other marker for absence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentDelta)
        dest.writeString(componentFallBack)
        dest.writeString(transactionStatus)
        // For example, a status code of 200 is written as the ints 1, 200, while null is written
        // as a single 0.
        if (transactionStatusCode != null) {
            dest.writeInt(1)
            dest.writeInt(transactionStatusCode!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(referenceTransactionID)
        dest.writeString(transactionStatusDescription)
        dest.writeString(responseVerbiage)
        dest.writeString(nonce)
        if (teleCheckDetails != null) {
            dest.writeInt(1)
            // Nested objects write their fields inline right after the flag, so their own CREATOR
            // must consume exactly what they wrote here.
            teleCheckDetails!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (customer != null) {
            dest.writeInt(1)
            customer!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The list is written as a flag, then its size, then a flag and an optional body for each
        // element, so null entries keep their positions. For example, [a, null] becomes 1, 2, 1,
        // <a>, 0.
        if (errorDetails != null) {
            run {
                dest.writeInt(1)
                dest.writeInt(errorDetails!!.size)
                var i = 0
                while (i < errorDetails!!.size) {
                    if (errorDetails!![i] != null) {
                        dest.writeInt(1)
                        errorDetails!![i]!!.writeToParcel(dest, 0)
                    } else {
                        dest.writeInt(0)
                    }
                    ++i
                }
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<CPSDKResponse> = object : Creator<CPSDKResponse> {
            // Reads fields in exactly the order writeToParcel wrote them. Each readInt() != 0
            // consumes a flag before its value is read.
            override fun createFromParcel(parcel: Parcel): CPSDKResponse? {
                return CPSDKResponse(
                    componentDelta = parcel.readString(),
                    componentFallBack = parcel.readString(),
                    transactionStatus = parcel.readString(),
                    transactionStatusCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                    referenceTransactionID = parcel.readString(),
                    transactionStatusDescription = parcel.readString(),
                    responseVerbiage = parcel.readString(),
                    nonce = parcel.readString(),
                    teleCheckDetails = if (parcel.readInt() != 0) TeleCheckDetails.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    customer = if (parcel.readInt() != 0) Customer.CREATOR.createFromParcel(parcel) else null,
                    errorDetails = if (parcel.readInt() != 0) {
                        // i starts as the element count and the loop counts it down to zero,
                        // reading one flag and an optional body per element. A size of 0 yields an
                        // empty list rather than null.
                        var i = parcel.readInt()
                        ArrayList<ErrorDetails?>(i)
                            .apply {
                                while (i != 0) {
                                    add(if (parcel.readInt() != 0) ErrorDetails.CREATOR.createFromParcel(parcel) else null)
                                    i--
                                }
                            }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<CPSDKResponse?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
