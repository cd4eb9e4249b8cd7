package com.dornerel.authenticator.oktamfa.model

import android.os.Parcel
import android.os.Parcelable

data class OktaMfaAnalyticsData(
    val analyticsPreviousPage : String ? = null,
    var channel : String ? = null,
    val defaultContextDataFromApp: Map<String, Any>? = null
):Parcelable {
    // The context map is read back after the two strings; a null map stays null.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readHashMap(OktaMfaAnalyticsData::class.java.classLoader) as Map<String, Any>?
    )

    /**
     * Fields are written in this order and the Parcel constructor reads them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyticsPreviousPage)
        parcel.writeString(channel)
        // The map is written last and read back last.
        parcel.writeMap(defaultContextDataFromApp)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors or other special objects are written.
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable mechanism looks up a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<OktaMfaAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): OktaMfaAnalyticsData {
            return OktaMfaAnalyticsData(parcel)
        }

        override fun newArray(size: Int): Array<OktaMfaAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
