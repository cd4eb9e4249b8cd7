/*
 * Pairs a security question with its id and parcels them as two strings, the question first and
 * then the id, in both directions.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class SqnA(
    var securityQuestion:String?,
    var securityQuestionId:String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SqnA> {
        /**
         * Reads must follow the write order in writeToParcel; a null string written there comes
         * back as null here.
         */
        override fun createFromParcel(parcel: Parcel): SqnA {
            val securityQuestion = parcel.readString()
            val securityQuestionID  = parcel.readString()

            return SqnA(
                securityQuestion,
                securityQuestionID
            )
        }

        override fun newArray(size: Int): Array<SqnA?> {
            return arrayOfNulls(size)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(securityQuestion)
        parcel.writeString(securityQuestionId)
    }
}
