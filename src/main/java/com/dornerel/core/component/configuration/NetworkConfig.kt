/*
 * Holds the settings for one network call (a base URL, header pairs, an optional request body and
 * query parameter pairs) and moves them through a Parcel. writeToParcel writes the base URL first,
 * then the headers as a count plus key and value strings. It then writes the request body behind a
 * type marker, and finally the query parameters in the same form as the headers. The Parcel
 * constructor reads them back in that same order.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

class NetworkConfig<T>(baseUrl: String? = null,
                       serviceHeaders: List<Pair<String, String>>? = null,
                       requestBody: T? = null,
                       queryParams: List<Pair<String, String>>? = null) : Parcelable where T : Parcelable {

    var baseUrl = baseUrl
        private set

    var serviceHeaders: List<Pair<String, String>>? = serviceHeaders
        private set

    /**
     * Private with no getter, so outside code sees the body only through parceling, equals,
     * hashCode and toString.
     */
    private var requestBody: T? = requestBody

    private var queryParams: List<Pair<String, String>>? = queryParams

    constructor(parcel: Parcel) : this() {
        baseUrl = parcel.readString()
        serviceHeaders = readPairs(parcel)

        // The class name lets the reader pick a class loader for the body, while "empty" marks a
        // null body.
        val requestBodyType = parcel.readString()
        requestBody = if (requestBodyType == null || requestBodyType == "empty") {
            null
        } else {
            parcel.readParcelable(Class.forName(requestBodyType).classLoader)
        }

        queryParams = readPairs(parcel)
    }

  /**
   * Null strings are read back as empty strings, and a count of 0 gives an empty list, so null
   * header or query lists return as empty lists.
   */
  private  fun readPairs(parcel: Parcel): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val size = parcel.readInt()
        for (index in 0 until size) {
            list.add(Pair(parcel.readString() ?: "", parcel.readString() ?: ""))
        }
        return list
    }

  private  fun writePairs(list: List<Pair<String, String>>?, parcel: Parcel) {
        parcel.writeInt(list?.size ?: 0)
        list?.forEach {
            parcel.writeString(it.first)
            parcel.writeString(it.second)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        writePairs(serviceHeaders, parcel)
        if (requestBody == null) {
            parcel.writeString("empty")
        } else {
            parcel.writeString(requestBody!!::class.java.name)
            parcel.writeParcelable(requestBody, flags)
        }
        writePairs(queryParams, parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConfig<*>) return false

        if (baseUrl != other.baseUrl) return false
        if (serviceHeaders != other.serviceHeaders) return false
        if (requestBody != other.requestBody) return false
        if (queryParams != other.queryParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseUrl?.hashCode() ?: 0
        result = 31 * result + (serviceHeaders?.hashCode() ?: 0)
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + (queryParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkConfig(baseUrl=$baseUrl, serviceHeaders=$serviceHeaders, requestBody=$requestBody, queryParams=$queryParams)"
    }

    /**
     * Android looks up this CREATOR when unparceling; configs rebuilt through it get Parcelable as
     * their body type.
     */
    companion object CREATOR : Parcelable.Creator<NetworkConfig<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): NetworkConfig<Parcelable> {
            return NetworkConfig(parcel)
        }

        override fun newArray(size: Int): Array<NetworkConfig<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
