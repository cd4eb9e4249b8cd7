/*
 * Carries sixteen nullable strings describing a check payment request and its reply, and makes
 * them Parcelable so an instance can travel between Android components in a Bundle or Intent.
 * writeToParcel writes the fields one by one in declaration order, and CREATOR rebuilds an
 * instance by reading them back in that same order into the constructor. The two sequences share
 * no keys, so they must stay aligned whenever a field is added, removed or moved.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class TeleCheckDetails(
	val accessId: String?,
	val amount: String?,
	val cancelUrl: String?,
	val currency: String?,
	val description: String?,
	val merchantId: String?,
	val merchantReference: String?,
	val paymentType: String?,
	val requestSignature: String?,
	val returnUrl: String?,
	val transactionId: String?,
	val tckResponseCode: String?,
	val approvalCode: String?,
	val displayText: String?,
	val sequenceId: String?,
	val ecaOfferCode: String?
) : Parcelable {

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null marker and reads back as null; flags is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessId)
        parcel.writeString(amount)
        parcel.writeString(cancelUrl)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeString(merchantId)
        parcel.writeString(merchantReference)
        parcel.writeString(paymentType)
        parcel.writeString(requestSignature)
        parcel.writeString(returnUrl)
        parcel.writeString(transactionId)
        parcel.writeString(tckResponseCode)
        parcel.writeString(approvalCode)
        parcel.writeString(displayText)
        parcel.writeString(sequenceId)
        parcel.writeString(ecaOfferCode)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TeleCheckDetails> {
        override fun createFromParcel(parcel: Parcel): TeleCheckDetails {
            // The reads are positional, so swapping two writes would, for example, put amount's
            // value into cancelUrl without any error.
            return TeleCheckDetails(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        /**
         * Returns an array whose slots all start null.
         */
        override fun newArray(size: Int): Array<TeleCheckDetails?> {
            return arrayOfNulls(size)
        }
    }
}
