/*
 * Carries three optional reporting strings as a Parcelable, written and read back in one fixed
 * order by writeToParcel and CREATOR.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class ReportingFields(
    var reportingField1:String?,
    var reportingField3:String?,
    var reportingField2:String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ReportingFields> {
        override fun createFromParcel(parcel: Parcel): ReportingFields {
            val reportingField1 = parcel.readString()
            val reportingField3 = parcel.readString()
            val reportingField2  = parcel.readString()

            // Arguments are positional and the constructor declares field 3 before field 2, so the
            // read order 1, 3, 2 lines up; reordering either side would swap the values.
            return ReportingFields(
                reportingField1,
                reportingField3,
                reportingField2
            )
        }

        override fun newArray(size: Int): Array<ReportingFields?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(reportingField1)
        parcel.writeString(reportingField3)
        parcel.writeString(reportingField2)
    }
}
